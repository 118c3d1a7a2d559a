/*
 * Holds six request values: four Strings (groupname, activeid, userid, groupid) and two int
 * bounds, startnum and endnum.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class CompetGroupRankReq implements Serializable {

    private String groupname;
    /**
     * Nothing here checks that startnum is at most endnum or that either is non-negative; unset,
     * both read 0.
     */
    private int startnum;
    private int endnum;
    /**
     * activeid and userid are Strings here but ints in CompeteUserRankReq, so the two requests
     * can't share values without conversion; for example, String.valueOf(7) gives "7".
     */
    private String activeid;
    private String userid;
    private String groupid;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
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

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

}
