/*
 * Carries two int ids, fuserid and userid; both read 0 until set, and nothing here stops the two
 * from being equal.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class DeleteFriendReq implements Serializable {

    private int fuserid;
    private int userid;

    public int getFuserid() {
        return fuserid;
    }

    public void setFuserid(int fuserid) {
        this.fuserid = fuserid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
