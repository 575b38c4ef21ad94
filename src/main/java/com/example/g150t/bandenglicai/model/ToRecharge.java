/*
 * A reply holder with getters only. status is a string code, so callers compare it with equals,
 * and msg explains a refusal.
 */
package com.example.g150t.bandenglicai.model;

/** May the user recharge: status "1" yes, "0" no card, "-1" refused (see msg). */
public class ToRecharge {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
