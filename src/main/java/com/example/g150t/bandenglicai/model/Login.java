/*
 * Holds the login reply, which reports success under code rather than status; mtn and userId
 * matter only when code is "1".
 */
package com.example.g150t.bandenglicai.model;

/** Login reply: code "1" on success, then mtn (token) and userId. */
public class Login {

    private String code;
    private String returnMsg;
    private String mtn;
    /**
     * An int, so a reply that leaves it unset keeps the default 0.
     */
    private int userId;

    public String getCode() {
        return code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getMtn() {
        return mtn;
    }

    public int getUserId() {
        return userId;
    }
}
