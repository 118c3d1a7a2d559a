/*
 * Holds the ints groupid, startnum and endnum plus a String username.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class MyTeamMemberReq implements Serializable {

    /**
     * groupid is an int, so a String id from circleOrCom must be parsed first; unset, it reads 0.
     */
    private int groupid;
    private int startnum;
    private int endnum;
    /**
     * username may be null; nothing here trims or checks it.
     */
    private String username;

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getStartnum() {
        return startnum;
    }

    public void setStartnum(int startnum) {
        this.startnum = startnum;
    }

    public int getEndnum() {
        return endnum;
    }

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
