/*
 * Holds four request values with plain accessors: the ints friendid, reqtype and userid, and the
 * String reqmsg.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class AddFriendReq implements Serializable {

    private int friendid;
    /**
     * reqtype is a bare int with no constants or checks here, so any value is accepted, and an
     * unset one reads 0.
     */
    private int reqtype;
    /**
     * reqmsg may stay null; nothing here replaces it with an empty string.
     */
    private String reqmsg;
    private int userid;

    public int getFriendid() {
        return friendid;
    }

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public int getReqtype() {
        return reqtype;
    }

    public void setReqtype(int reqtype) {
        this.reqtype = reqtype;
    }

    public String getReqmsg() {
        return reqmsg;
    }

    public void setReqmsg(String reqmsg) {
        this.reqmsg = reqmsg;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
