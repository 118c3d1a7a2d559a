/*
 * Holds activeid and groupid as Strings and level and userid as ints.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class JoinGroupReq implements Serializable {

    /**
     * Uses the same String types for activeid and groupid as GroupInfoReq, so values can be copied
     * across directly.
     */
    private String activeid;
    private String groupid;
    /**
     * level is an unchecked int: any value, including negatives, is stored, and an unset one reads
     * 0.
     */
    private int level;
    private int userid;

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
