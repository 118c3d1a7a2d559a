/*
 * Holds one message between two users, userid and touserid, as plain fields; the getters return
 * the stored values unchanged, so decoding the message and converting the dateline are left to
 * callers.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

/**
 * 私信会话里的一条消息：message为Base64编码的内容，dateline为秒。
 */
public class TalkContactsInfo {
    private String message;
    private long dateline;
    private int userid;
    private int touserid;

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
}
