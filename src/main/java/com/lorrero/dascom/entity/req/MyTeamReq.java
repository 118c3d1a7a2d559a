/*
 * Holds three ints: endnum, startnum and userid.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class MyTeamReq implements Serializable {

    /**
     * Has the same three int fields as MyActiveReq, but the classes are unrelated, so one can't be
     * passed where the other is expected; each field reads 0 until set.
     */
    private int endnum;
    private int startnum;
    private int userid;

    public int getEndnum() {
        return endnum;
    }

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }

    public int getStartnum() {
        return startnum;
    }

    public void setStartnum(int startnum) {
        this.startnum = startnum;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
