/*
 * Holds the absolute address of the user's recommend page, ready to open as is.
 */
package com.example.g150t.bandenglicai.model;

/** Reply of getRecomUrl.dql: the absolute address of the user's recommend page. */
public class RecomUrl {

    private String url;

    public String getUrl() {
        return url;
    }
}
