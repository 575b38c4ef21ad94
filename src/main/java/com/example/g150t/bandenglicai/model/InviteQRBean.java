/*
 * Holds the invite QR image path and invite code, with the usual text status; all three values are
 * kept as received.
 */
package com.example.g150t.bandenglicai.model;

/** The user's invite QR image path and invite code. */
public class InviteQRBean {

    private String status;
    private String imageUrl;
    private String inviteCode;

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
