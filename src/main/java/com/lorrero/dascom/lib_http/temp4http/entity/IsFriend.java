package com.lorrero.dascom.lib_http.temp4http.entity;

public class IsFriend {
    private Integer friendid;

    public void setFriendid(Integer friendid) {
        this.friendid = friendid;
    }
}
