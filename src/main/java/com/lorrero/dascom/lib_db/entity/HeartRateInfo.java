/*
 * Records one heart-rate sample per row as a greenDAO entity, tagged with a user and a device
 * serial and carrying an upload flag in state. The time is a string, so ordering by recordTime is
 * textual. That order matches time order only if every writer uses one fixed-width format.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 心率记录
 */
@Entity
public class HeartRateInfo {
    @Id
    private Long id;
    private String userId;
    private String deviceSerial;
    private String recordTime;
    private int heartRate;
    private int heartClass;
    /**
     * Defaults to 0, so a sample built with the no-arg constructor counts as not uploaded until
     * state is set to 1.
     */
    private int state;//0未上传，1已上传

    /**
     * Sets all seven columns; pass a null id to insert it as a new row.
     */
    public HeartRateInfo(Long id, String userId, String deviceSerial, String recordTime, int heartRate, int heartClass, int state) {
        this.id = id;
        this.userId = userId;
        this.deviceSerial = deviceSerial;
        this.recordTime = recordTime;
        this.heartRate = heartRate;
        this.heartClass = heartClass;
        this.state = state;
    }

    public HeartRateInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartClass() {
        return this.heartClass;
    }

    public void setHeartClass(int heartClass) {
        this.heartClass = heartClass;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
