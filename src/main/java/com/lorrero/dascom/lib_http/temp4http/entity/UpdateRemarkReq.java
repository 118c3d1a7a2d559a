/*
 * Holds userid, buddyid and remark, each with a getter and a setter; the ids are ints that read 0
 * until set, so a request built without setUserid or setBuddyid carries 0 there, and remark reads
 * null.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * The remark name the user gives a friend (buddyid).
 */
public class UpdateRemarkReq {
    private int userid;
    private int buddyid;
    private String remark;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getBuddyid() {
        return buddyid;
    }

    public void setBuddyid(int buddyid) {
        this.buddyid = buddyid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
