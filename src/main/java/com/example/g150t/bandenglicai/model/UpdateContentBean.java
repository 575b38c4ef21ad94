/*
 * Holds one note line, set once by the constructor. There is no setter, so a changed line needs a
 * new instance.
 */
package com.example.g150t.bandenglicai.model;

/** One line of the update notes. */
public class UpdateContentBean {

    private String content;

    public UpdateContentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
