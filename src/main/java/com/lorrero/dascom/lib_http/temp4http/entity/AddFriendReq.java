/*
 * Write-only request: a friend id, a text message, a request type and a user id; ints that are
 * never set stay 0.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class AddFriendReq {
    private int friendid;
    private String reqmsg;
    private int reqtype;
    private int userid;

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public void setReqmsg(String reqmsg) {
        this.reqmsg = reqmsg;
    }

    public void setReqtype(int reqtype) {
        this.reqtype = reqtype;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
