/*
 * Pairs an int activeid with an int userid; both read 0 until set, and cardCompetion holds
 * activeid as a String, so filling this from it needs Integer.parseInt.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class AddApplyReq implements Serializable {

    private int activeid;
    private int userid;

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

}
