/*
 * Holds the ints buddyid and uid plus the String remark, with plain accessors.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class UpdateRemarkReq implements Serializable {

    private int buddyid;
    /**
     * remark is stored as given, so null, empty and very long text all pass through unchanged.
     */
    private String remark;
    private int uid;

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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
