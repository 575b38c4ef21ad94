/*
 * A reply holder with getters only; both fields stay null when the reply omits them.
 */
package com.example.g150t.bandenglicai.model;

/** Reply of cashApply.dql; status "1" means the withdrawal was accepted, msg says why not otherwise. */
public class WithDraw {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
