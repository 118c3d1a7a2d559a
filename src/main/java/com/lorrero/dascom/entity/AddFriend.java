/*
 * Serializable bean of five int properties, each read and written only through its getter and
 * setter. Every value is 0 until it is set.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class AddFriend implements Serializable {

    private int friendid;
    private int msgid;
    private int reply;
    private int friendtype;
    /**
     * If this class is stored with LiteOrmDBUtil, this field becomes the table's primary key,
     * because key() picks a field named userid.
     */
    private int userid;

    public int getFriendid() {
        return friendid;
    }

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public int getFriendtype() {
        return friendtype;
    }

    public void setFriendtype(int friendtype) {
        this.friendtype = friendtype;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
