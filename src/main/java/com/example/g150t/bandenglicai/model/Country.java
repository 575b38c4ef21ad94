/*
 * Wraps the districts of one city; each AreaBean pairs a numeric id with a display name.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Districts (areas) of one city. */
public class Country {

    /**
     * Stays null when nothing fills it, so callers check it before iterating.
     */
    private List<AreaBean> area;

    public List<AreaBean> getArea() {
        return area;
    }

    public static class AreaBean {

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
