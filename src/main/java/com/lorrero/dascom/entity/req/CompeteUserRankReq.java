/*
 * Holds a String username and four ints: activeid, userid, startnum and endnum.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class CompeteUserRankReq implements Serializable {

    /**
     * username may be null; nothing here trims it or maps null to empty.
     */
    private String username;
    private int activeid;
    private int userid;
    /**
     * startnum and endnum are stored as given with no ordering check, so an endnum below startnum
     * passes through unchanged; unset, both read 0.
     */
    private int startnum;
    private int endnum;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getActiveid() {
        return activeid;
    }

    public void setActiveid(int activeid) {
        this.activeid = activeid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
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

}
