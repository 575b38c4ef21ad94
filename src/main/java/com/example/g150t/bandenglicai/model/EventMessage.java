/*
 * Pairs an int id and a msg string with an optional payload object, for a message handed between
 * parts of the app. The two-argument constructor leaves the payload null, so getObject callers
 * must check for null and cast to the type they expect.
 */
package com.example.g150t.bandenglicai.model;

public class EventMessage {
    private int id;
    private String msg;
    private Object mObject;

    public EventMessage(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public EventMessage(int id, String msg, Object mObject) {
        this.id = id;
        this.msg = msg;
        this.mObject = mObject;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "id=" + id +
                ", msg='" + msg + '\'' +
                ", mObject=" + mObject +
                '}';
    }
}
