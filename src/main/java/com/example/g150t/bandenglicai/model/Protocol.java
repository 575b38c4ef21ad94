/*
 * Holds one string, regProtocol, which the sample in the comment below shows as a site-relative
 * page path. The value is stored and returned as given.
 */
package com.example.g150t.bandenglicai.model;

public class Protocol {

    /**
     * regProtocol : /app/platform/regProtocol.html
     */

    private String regProtocol;

    public String getRegProtocol() {
        return regProtocol;
    }

    public void setRegProtocol(String regProtocol) {
        this.regProtocol = regProtocol;
    }

    @Override
    public String toString() {
        return "Protocol{" +
                "regProtocol='" + regProtocol + '\'' +
                '}';
    }
}
