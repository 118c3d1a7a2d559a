/*
 * Persists one weight measurement as a greenDAO row. The row holds the body values, the BMI and
 * BMR, two time fields, an upload flag and the source device, all stored as text.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 体重记录
 */
@Entity
public class WeightInfo {
    @Id
    private Long id;
    private String userId;
    /**
     * Seconds kept as text; converting needs Long.parseLong and then ×1000 for millisecond APIs,
     * so "1500000000" becomes 1500000000000L.
     */
    private String recordeTime;//秒时间戳
    private String weight;
    private String height;
    /**
     * BMI and BMR are stored values, not computed from weight and height here, so editing the
     * weight does not update them.
     */
    private String BMI;
    private String BMR;
    /**
     * A second time field beside recordeTime; the two are set independently and can differ.
     */
    private String timeStamp;
    /**
     * The flag is a String, so checks must use equals with "1" rather than compare to an int.
     */
    private String uploadflag;//1未上传
    private String deviceModel;
    private String deviceSerial;

    /**
     * Ten String arguments follow the id, so swapping two of them, such as weight and height,
     * compiles without error; keep the field order.
     */
    public WeightInfo(Long id, String userId, String recordeTime, String weight, String height, String BMI, String BMR, String timeStamp, String uploadflag, String deviceModel, String deviceSerial) {
        this.id = id;
        this.userId = userId;
        this.recordeTime = recordeTime;
        this.weight = weight;
        this.height = height;
        this.BMI = BMI;
        this.BMR = BMR;
        this.timeStamp = timeStamp;
        this.uploadflag = uploadflag;
        this.deviceModel = deviceModel;
        this.deviceSerial = deviceSerial;
    }

    /**
     * Leaves id null, which lets greenDAO assign the key on insert.
     */
    public WeightInfo() {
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

    public String getRecordeTime() {
        return this.recordeTime;
    }

    public void setRecordeTime(String recordeTime) {
        this.recordeTime = recordeTime;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBMI() {
        return this.BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getBMR() {
        return this.BMR;
    }

    public void setBMR(String BMR) {
        this.BMR = BMR;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUploadflag() {
        return this.uploadflag;
    }

    public void setUploadflag(String uploadflag) {
        this.uploadflag = uploadflag;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
