/*
 * Mutable holder for one track snapshot: a total step count, a speed, a seconds value, and lines
 * to draw, each line a list of map points. Plain getters and setters with no checks.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class CurrentTrack {
    private int stepnumber;//总步数

    /**
     * 内层为点集合的list,表示划线
     */
    private List<List<LatLng>> track;
    private int speed;
    private long currentSecond;

    public int getStepnumber() {
        return stepnumber;
    }

    public void setStepnumber(int stepnumber) {
        this.stepnumber = stepnumber;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public long getCurrentSecond() {
        return currentSecond;
    }

    public void setCurrentSecond(long currentSecond) {
        this.currentSecond = currentSecond;
    }

    public List<List<LatLng>> getTrack() {
        return track;
    }

    /**
     * Stores the given reference directly; null is accepted, and getTrack then returns null.
     */
    public void setTrack(List<List<LatLng>> track) {
        this.track = track;
    }
}
