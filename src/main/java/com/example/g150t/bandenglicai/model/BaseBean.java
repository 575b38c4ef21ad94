/*
 * Holds the generic status-and-message reply; status is text, so success is checked by comparing
 * with the string "1", not a number.
 */
package com.example.g150t.bandenglicai.model;

/** Plain reply: status "1" on success, msg for the user. */
public class BaseBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
