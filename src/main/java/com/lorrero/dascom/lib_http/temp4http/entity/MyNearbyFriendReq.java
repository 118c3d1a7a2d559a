/*
 * Carries a nearby-friends request of a user id, a latitude and longitude, and startnum and endnum
 * ints, through setters only.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class MyNearbyFriendReq {
    private int endnum;
    /**
     * lat and lon are boxed Doubles, so they stay null until set, while the int fields default to
     * 0.
     */
    private Double lat;
    private Double lon;
    private int startnum;
    private int userid;

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setStartnum(int startnum) {
        this.startnum = startnum;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
