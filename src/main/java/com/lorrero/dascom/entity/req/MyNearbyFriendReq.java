/*
 * Holds three int fields (userid, startnum, endnum) and two boxed Double fields, lat and lon.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class MyNearbyFriendReq implements Serializable {

    private int userid;
    private int startnum;
    private int endnum;
    /**
     * lat and lon are Double, not double, so they read null until set; unboxing a null one, as in
     * double x = req.getLat(), throws NullPointerException.
     */
    private Double lat;
    private Double lon;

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

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

}
