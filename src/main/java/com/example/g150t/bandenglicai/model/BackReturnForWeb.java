/*
 * Holds only the server's message from that reply.
 */
package com.example.g150t.bandenglicai.model;

/** Reply to the recharge result report. */
public class BackReturnForWeb {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
