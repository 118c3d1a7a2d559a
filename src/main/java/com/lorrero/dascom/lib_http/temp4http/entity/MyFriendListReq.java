/*
 * Bundles four int values for a friend-list request (userid, fgid, startnum and endnum), each with
 * a getter and a setter.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class MyFriendListReq {
    /**
     * These are primitive ints, so a caller that skips a setter leaves 0 in that field, not null.
     */
    private int endnum;
    private int fgid;
    private int startnum;
    private int userid;

    public int getEndnum() {
        return endnum;
    }

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }

    public int getFgid() {
        return fgid;
    }

    public void setFgid(int fgid) {
        this.fgid = fgid;
    }

    public int getStartnum() {
        return startnum;
    }

    public void setStartnum(int startnum) {
        this.startnum = startnum;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
