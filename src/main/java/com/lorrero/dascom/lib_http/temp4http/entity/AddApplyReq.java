/*
 * Request with an activity id and a user id, written through setters only; both default to 0.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class AddApplyReq {
    private int activeid;
    private int userid;

    public void setActiveid(int activeid) {
        this.activeid = activeid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
