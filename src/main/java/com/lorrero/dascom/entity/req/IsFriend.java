/*
 * Holds two int ids, friendid and userid; DeleteFriendReq also holds two ints, but the classes are
 * unrelated, so neither can stand in for the other.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class IsFriend implements Serializable {

    private int friendid;
    private int userid;

    public int getFriendid() {
        return friendid;
    }

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
