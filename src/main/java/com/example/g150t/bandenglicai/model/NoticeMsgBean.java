/*
 * Holds unread counts for notices and messages, along with status, msg, returnMsg and
 * login_invalid strings. The two counts are ints, so a response that omits one reads as 0 unread.
 * The doc comment names four keys; returnMsg and login_invalid are additional and are left out of
 * toString.
 */
package com.example.g150t.bandenglicai.model;

public class NoticeMsgBean {

    /**
     * status : String
     * msg : String
     * msgUnread:int
     * noticeUnread:int
     */


    private String msg;
    private int noticeUnread;
    /**
     * Kept apart from noticeUnread, so a badge that shows both needs the caller to add them; for
     * example, 2 and 3 give 5.
     */
    private int msgUnread;
    private String status;
    private String returnMsg;
    /**
     * A String, not a boolean, so any check on it is a string comparison.
     */
    private String login_invalid;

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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoticeUnread(int noticeUnread) {
        this.noticeUnread = noticeUnread;
    }

    public void setMsgUnread(int msgUnread) {
        this.msgUnread = msgUnread;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public int getNoticeUnread() {
        return noticeUnread;
    }

    public int getMsgUnread() {
        return msgUnread;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "NoticeMsgBean{" +
                "msg='" + msg + '\'' +
                ", noticeUnread=" + noticeUnread +
                ", msgUnread=" + msgUnread +
                ", status='" + status + '\'' +
                '}';
    }
}
