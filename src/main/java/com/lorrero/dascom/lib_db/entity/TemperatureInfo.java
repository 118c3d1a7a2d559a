/*
 * Persists one body-temperature reading per row through greenDAO. Every value is kept as text,
 * including the reading and the upload flag.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 体温记录
 */
@Entity
public class TemperatureInfo {
    @Id
    private Long id;
    private String userId;
    private String recordTime;
    /**
     * The reading is text, so it must be parsed before any arithmetic; compared as strings, "37.5"
     * sorts after "100".
     */
    private String temperature;
    /**
     * The flag is a String, so checks must use equals with "1"; comparing it to the int 1 never
     * matches.
     */
    private String uploadFlag;//1未上传

    public TemperatureInfo(Long id, String userId, String recordTime, String temperature, String uploadFlag) {
        this.id = id;
        this.userId = userId;
        this.recordTime = recordTime;
        this.temperature = temperature;
        this.uploadFlag = uploadFlag;
    }

    /**
     * Leaves id null, which lets greenDAO assign the key on insert.
     */
    public TemperatureInfo() {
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

    public String getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getUploadFlag() {
        return this.uploadFlag;
    }

    public void setUploadFlag(String uploadFlag) {
        this.uploadFlag = uploadFlag;
    }
}
