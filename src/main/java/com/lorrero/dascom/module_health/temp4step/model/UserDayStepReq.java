package com.lorrero.dascom.module_health.temp4step.model;

/**
 * Body of GetPedStepData: one user's day step data between two days ("yyyyMMdd").
 */
public class UserDayStepReq {
    private int userid;
    private String starttime;
    private String endtime;

    public UserDayStepReq(int userid, String starttime, String endtime) {
        this.userid = userid;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    public int getUserid() {
        return userid;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
