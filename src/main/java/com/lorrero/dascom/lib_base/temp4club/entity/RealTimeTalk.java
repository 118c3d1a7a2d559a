/*
 * Carries one pushed private message as plain fields: its text, the sending user's id and a
 * timestamp held in an int, with no parsing or checks in the getters and setters.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

/**
 * 实时推送过来的一条好友私信
 */
public class RealTimeTalk {
    private String message;
    private int timstamp;
    private int userid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTimstamp() {
        return timstamp;
    }

    public void setTimstamp(int timstamp) {
        this.timstamp = timstamp;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
