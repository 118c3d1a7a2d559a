/*
 * Keeps a recorded track as plain fields with no computation: a list of point segments for the
 * map, and the distance and the start and end times as strings.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 俱乐部活动中缓存的轨迹：若干段折线、总距离和起止时间。
 */
public class TrackLine {
    /**
     * Each inner list is one segment of LatLng points; the setter keeps the list passed in rather
     * than a copy.
     */
    private List<List<LatLng>> cacheline;
    private String distance;
    private String starttime;
    private String endtime;

    public List<List<LatLng>> getCacheline() {
        return cacheline;
    }

    public void setCacheline(List<List<LatLng>> cacheline) {
        this.cacheline = cacheline;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
