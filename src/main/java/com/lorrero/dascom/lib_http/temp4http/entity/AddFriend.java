/*
 * Write-only request that names a friend by id and by name, with a friend type, a message id, a
 * reply value, a user id and a version string. Int fields stay 0 and strings stay null when their
 * setter is not called.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class AddFriend {
    private int friendid;
    private String friendName;
    private int friendtype;
    private int msgid;
    private int reply;
    private int userid;
    private String version;

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendtype(int friendtype) {
        this.friendtype = friendtype;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
