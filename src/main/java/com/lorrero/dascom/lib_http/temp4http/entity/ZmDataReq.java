/*
 * Carries a user id, a walk date and a rule String for one request, built either empty or with all
 * three values at once.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class ZmDataReq {
    private int userid;
    private String walkDate;
    private String zmRule;

    /**
     * Leaves userid at 0 and both Strings null, so the values must come through the setters.
     */
    public ZmDataReq() {
    }

    /**
     * Assigns the three arguments directly, without checks on the date or rule text.
     */
    public ZmDataReq(int userid, String walkDate, String zmRule) {
        this.userid = userid;
        this.walkDate = walkDate;
        this.zmRule = zmRule;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getWalkDate() {
        return walkDate;
    }

    public void setWalkDate(String walkDate) {
        this.walkDate = walkDate;
    }

    public String getZmRule() {
        return zmRule;
    }

    public void setZmRule(String zmRule) {
        this.zmRule = zmRule;
    }
}
