/*
 * Persists one sport summary row through greenDAO, keyed by an auto id and tagged with a user and
 * a device. Every measured value is a primitive int or long, so a value that was never set reads
 * as 0 rather than null.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 运动数据
 */
@Entity
public class SportInfo {
    @Id
    private Long id;
    /**
     * An int here, while TemperatureInfo and WeightInfo keep the user id as a String, so joining
     * their data needs a conversion.
     */
    private int userid;
    private String deviceSerial;
    private String deviceModel;
    /**
     * Seconds held in a long, so Java APIs that take milliseconds need it multiplied by 1000:
     * 1500000000 becomes 1500000000000.
     */
    private long recordtime;//秒时间戳
    private int stepNumber;
    private int aerobicStepNumber;
    private int lastTime;
    /**
     * highHeartRate and lowHeartRate are independent ints; nothing here enforces high being at
     * least low.
     */
    private int highHeartRate;
    private int lowHeartRate;
    /**
     * Defaults to 0 for an object built with the empty constructor, so 0 cannot tell "unset" apart
     * from a real state 0.
     */
    private int state;

    /**
     * The arguments follow the field order one to one; swapping same-typed values such as the two
     * heart rates, or stepNumber and aerobicStepNumber, still compiles, so keep the order when
     * columns change.
     */
    public SportInfo(Long id, int userid, String deviceSerial, String deviceModel, long recordtime, int stepNumber, int aerobicStepNumber, int lastTime, int highHeartRate, int lowHeartRate, int state) {
        this.id = id;
        this.userid = userid;
        this.deviceSerial = deviceSerial;
        this.deviceModel = deviceModel;
        this.recordtime = recordtime;
        this.stepNumber = stepNumber;
        this.aerobicStepNumber = aerobicStepNumber;
        this.lastTime = lastTime;
        this.highHeartRate = highHeartRate;
        this.lowHeartRate = lowHeartRate;
        this.state = state;
    }

    /**
     * Leaves id null, which lets greenDAO assign the key on insert.
     */
    public SportInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserid() {
        return this.userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public long getRecordtime() {
        return this.recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }

    public int getStepNumber() {
        return this.stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public int getAerobicStepNumber() {
        return this.aerobicStepNumber;
    }

    public void setAerobicStepNumber(int aerobicStepNumber) {
        this.aerobicStepNumber = aerobicStepNumber;
    }

    public int getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public int getHighHeartRate() {
        return this.highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    public int getLowHeartRate() {
        return this.lowHeartRate;
    }

    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
