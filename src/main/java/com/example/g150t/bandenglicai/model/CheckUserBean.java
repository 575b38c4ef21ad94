/*
 * Holds the three string values of a user-check response: returnMsg, code and userId. Each value
 * goes in through its setter and out through its getter with no check or conversion, so any field
 * not set stays null.
 */
package com.example.g150t.bandenglicai.model;

public class CheckUserBean {

    /**
     * returnMsg : String
     * code : String
     * userId : String
     */

    private String returnMsg;
    private String code;
    private String userId;

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a field never set prints as null, e.g.
        // userId='null'.
        return "CheckUserBean{" +
                "returnMsg='" + returnMsg + '\'' +
                ", code='" + code + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
