/*
 * Mirrors replies whose text comes under message rather than msg, so BaseBean cannot stand in for
 * it without losing that text.
 */
package com.example.g150t.bandenglicai.model;

/** SMS-code and password-reset reply; the text is under "message". */
public class Code {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
