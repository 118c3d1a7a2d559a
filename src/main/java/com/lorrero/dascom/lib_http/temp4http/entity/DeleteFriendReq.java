/*
 * Write-only request that pairs a user id with another user id, fuserid; both default to 0.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class DeleteFriendReq {
    private int fuserid;
    private int userid;

    public void setFuserid(int fuserid) {
        this.fuserid = fuserid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
