/*
 * Holds the seven string values of a share-invitation response: status, msg, two image references,
 * and the title, content and URL used for sharing. Each value goes in through its setter and out
 * through its getter unchanged. Any field not set stays null, which toString prints as 'null'.
 */
package com.example.g150t.bandenglicai.model;

public class InviteShareBean {


    /**
     * msg : String
     * back_image : String
     * shareContent : String
     * shareTitle : String
     * shareUrl : String
     * desc_image : String
     * status : String
     */

    private String msg;
    /**
     * Image reference kept as a plain string; loading the image is up to the caller.
     */
    private String back_image;
    private String shareContent;
    private String shareTitle;
    /**
     * Returned as stored; the class does not check that it is a well-formed URL.
     */
    private String shareUrl;
    /**
     * A second image reference, separate from back_image; either one may be null.
     */
    private String desc_image;
    private String status;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setDesc_image(String desc_image) {
        this.desc_image = desc_image;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getBack_image() {
        return back_image;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDesc_image() {
        return desc_image;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Includes all seven fields in declaration order.
        return "InviteShareBean{" +
                "msg='" + msg + '\'' +
                ", back_image='" + back_image + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", desc_image='" + desc_image + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
