package com.lorrero.dascom.lib_base.temp4club.entity;

/**
 * One message of a chat between two friends, as the server lists it (dateline in seconds, message
 * Base64-encoded).
 */
public class TalkContactsInfo {
    private int userid;
    private int touserid;
    private String message;
    private long dateline;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getTouserid() {
        return touserid;
    }

    public void setTouserid(int touserid) {
        this.touserid = touserid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }
}
