/*
 * Serializable bean of a user id and a start and end date, with the dates kept as unchecked
 * strings.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;

public class UserDayStepReq implements Serializable {

    /**
     * userid is an Integer rather than an int, so it stays null until set, and unboxing it before
     * then throws a NullPointerException.
     */
    private Integer userid;
    private String startdate;
    private String enddate;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

}
