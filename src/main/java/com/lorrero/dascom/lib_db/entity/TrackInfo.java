/*
 * Persists a single track point, made of latitude, longitude and speed, as a greenDAO row. The row
 * carries no time and no track id, so the only ordering it has is the auto id.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 轨迹点
 */
@Entity
public class TrackInfo {
    @Id
    private Long id;
    /**
     * These are primitive doubles, so a point that was never set reads as 0.0, 0.0 rather than
     * null.
     */
    private double lat;
    private double lng;
    /**
     * A float, unlike the double coordinates, so it holds fewer significant digits.
     */
    private float speed;

    public TrackInfo(Long id, double lat, double lng, float speed) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.speed = speed;
    }

    public TrackInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
