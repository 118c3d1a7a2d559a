/*
 * Holds three ints: userid, startnum and endnum.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class MyActiveReq implements Serializable {

    private int userid;
    /**
     * All three read 0 until set and none is checked, so a request with no bounds set carries 0
     * and 0.
     */
    private int startnum;
    private int endnum;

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
