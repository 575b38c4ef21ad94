/*
 * Holds the title, description text and Android link of a share card as plain strings.
 */
package com.example.g150t.bandenglicai.model;

/** Share card of the web share page; context is the description. */
public class ShareContent {

    private String title;
    private String context;
    /**
     * Used as given; nothing here checks or changes the link.
     */
    private String url_android;

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getUrl_android() {
        return url_android;
    }
}
