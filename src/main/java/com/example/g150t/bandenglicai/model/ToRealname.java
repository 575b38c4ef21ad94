/*
 * Holds a reply whose nested realName object carries the verification status. Nothing here sets
 * either field, so both stay null when the reply leaves them out.
 */
package com.example.g150t.bandenglicai.model;

/** Real-name state of the user. */
public class ToRealname {

    private RealNameBean realName;

    public RealNameBean getRealName() {
        return realName;
    }

    /** status "1" means verified. */
    public static class RealNameBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
