/*
 * Holds activeid and userid as Strings plus the int bounds startnum and endnum.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class UserMileRecordReq implements Serializable {

    private String activeid;
    /**
     * userid is a String here but an int in MyActiveReq and an Integer in UserDayStepReq;
     * String.valueOf(42) gives "42" for this field.
     */
    private String userid;
    /**
     * The bounds are not checked against each other; unset, both read 0.
     */
    private int startnum;
    private int endnum;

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
