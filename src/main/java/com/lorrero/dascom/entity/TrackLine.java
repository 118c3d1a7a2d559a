/*
 * Holds a track: a map from String keys to lists of Baidu map LatLng points, String start and end
 * times and a double distance.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackLine implements Serializable {

    /**
     * Stored and returned as the caller's own map, so edits through either reference show here;
     * Java serialization needs the map, its lists and the points all to be serializable.
     */
    private Map<String,List<LatLng>> cacheline;
    private String endtime;
    private String starttime;
    private double distance;

    public Map<String,List<LatLng>> getCacheline() {
        return cacheline;
    }

    public void setCacheline(Map<String,List<LatLng>> cacheline) {
        this.cacheline = cacheline;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

}
