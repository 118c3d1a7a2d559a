package com.lorrero.dascom.home.step.model;

/**
 * The body of a day-step request: whose steps, from which day to which day.
 */
public class UserDayStepReq {
    private int userid;
    private String startdate;
    private String enddate;

    public UserDayStepReq(int userid, String startdate, String enddate) {
        this.userid = userid;
        this.startdate = startdate;
        this.enddate = enddate;
    }

    public int getUserid() {
        return userid;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
