package com.lorrero.dascom.lib_base.temp4club.entity;

/**
 * A chat message pushed to the phone while the chat is open (timstamp in seconds).
 */
public class RealTimeTalk {
    private int userid;
    private String message;
    private int timstamp;

    public int getUserid() {
        return userid;
    }

    public String getMessage() {
        return message;
    }

    public int getTimstamp() {
        return timstamp;
    }
}
