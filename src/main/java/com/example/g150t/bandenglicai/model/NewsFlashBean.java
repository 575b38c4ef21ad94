/*
 * Wraps the lines of the home news ticker as plain strings, in reply order.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Lines of the home news ticker. */
public class NewsFlashBean {

    private List<String> newsList;

    public List<String> getNewsList() {
        return newsList;
    }
}
