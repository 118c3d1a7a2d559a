/*
 * Carries two user ids for a friendship query; friendid is boxed, so it can stay null, unlike
 * userid.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class IsFriend {
    private Integer friendid;
    private int userid;

    public void setFriendid(Integer friendid) {
        this.friendid = friendid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
