/*
 * Wraps the full province list; each ProvinceBean pairs a numeric id with a display name.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** All provinces. */
public class Province {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean {

        /**
         * The number that identifies the province; the name is only for display.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
