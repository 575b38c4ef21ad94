/*
 * Holds the tender reply; because status is an int, a reply that leaves it unset keeps Java's
 * default 0, which never equals the success value 1.
 */
package com.example.g150t.bandenglicai.model;

/** Tender reply; unlike BaseBean the status is a number (1 = success). */
public class BaseStatus {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
