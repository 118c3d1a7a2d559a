/*
 * Write-only request: a user id, a start time and a count num, all ints that default to 0 when not
 * set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * Request body of Api.getHeartData.
 */
public class HeartDataRequest {
    private int num;
    private int starttime;
    private int userid;

    public void setNum(int num) {
        this.num = num;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
