/*
 * Carries one group record: groupid and groupname, an activename and activeid, a description, and
 * the int values usernum, jointype and isgroupid. Every numeric field is a primitive int that
 * defaults to 0, except userid, which is an Integer and stays null when unset. A caller that
 * unboxes getUserid() into an int must check for null first, or a NullPointerException is thrown.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class GroupInfoResp implements Serializable {

    private int groupid;
    private String groupname;
    private String activename;
    private int activeid;
    private String description;
    private int usernum;
    private int jointype;
    private Integer userid;
    private int isgroupid;

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public int getActiveid() {
        return activeid;
    }

    public void setActiveid(int activeid) {
        this.activeid = activeid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUsernum() {
        return usernum;
    }

    public void setUsernum(int usernum) {
        this.usernum = usernum;
    }

    public int getJointype() {
        return jointype;
    }

    public void setJointype(int jointype) {
        this.jointype = jointype;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public int getIsgroupid() {
        return isgroupid;
    }

    public void setIsgroupid(int isgroupid) {
        this.isgroupid = isgroupid;
    }

}
