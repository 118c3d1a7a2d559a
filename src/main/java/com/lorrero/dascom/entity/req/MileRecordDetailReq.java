/*
 * Holds String activeid and groupid plus two int bounds, startnum and endnum.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class MileRecordDetailReq implements Serializable {

    private String activeid;
    private String groupid;
    /**
     * The bounds are stored without checks, so startnum 10 with endnum 5 is kept as is; unset,
     * both read 0.
     */
    private int startnum;
    private int endnum;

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
