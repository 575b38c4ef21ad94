/*
 * Carries three strings, login_invalid, returnMsg and redirect, with plain accessors and a
 * toString that quotes each one.
 */
package com.example.g150t.bandenglicai.model;

/**
 * 系列接口登录信息公共类
 */
public class UnloginBean {
    /**
     * A String rather than a boolean, so callers must compare its text, and an unset field is
     * null, not false.
     */
    private String login_invalid;
    private String returnMsg;
    private String redirect;

    public String getLogin_invalid() {
        return login_invalid;
    }

    public void setLogin_invalid(String login_invalid) {
        this.login_invalid = login_invalid;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    @Override
    public String toString() {
        return "UnloginBean{" +
                "login_invalid='" + login_invalid + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", redirect='" + redirect + '\'' +
                '}';
    }
}
