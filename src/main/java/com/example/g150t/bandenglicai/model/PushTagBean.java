/*
 * Holds a status and msg string with a list of tag strings, all stored and returned as given. The
 * sample shows tags in the same minus-prefixed form as PushBean.AudienceBean.tag_and.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

public class PushTagBean {


    /**
     * msg : String
     * status : String
     * tagList : ["-demo_selected","-demo_not_selected"]
     */

    private String msg;
    private String status;
    /**
     * Null until setTagList is called, so check it before iterating.
     */
    private List<String> tagList;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getTagList() {
        return tagList;
    }

    @Override
    public String toString() {
        return "PushTagBean{" +
                "msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                ", tagList=" + tagList +
                '}';
    }
}
