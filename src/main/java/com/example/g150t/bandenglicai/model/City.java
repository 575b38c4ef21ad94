/*
 * Wraps the cities of one province; each CityBean pairs a numeric id with a display name.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Cities of one province. */
public class City {

    /**
     * Stays null, not empty, when nothing fills it, so callers check before iterating.
     */
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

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
