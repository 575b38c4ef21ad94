/*
 * Holds the launch-ad reply's status and image path, with getters only, so the fields are
 * read-only to callers.
 */
package com.example.g150t.bandenglicai.model;

/** Launch-ad reply; indexImageUrl is a path on the image host. */
public class AdBean {

    private String status;
    private String indexImageUrl;

    public String getStatus() {
        return status;
    }

    public String getIndexImageUrl() {
        return indexImageUrl;
    }
}
