package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SleepPillowInfo {
    @Id
    private Long id;
    private String dateYM;
    private String dateMD;
    private String dateTime;  // ---- 1、--- 8、---15、---22、---29、---36、---43、---50、1. 夜间  2.白天
    private String sleepTime;

    private Float data;         // 数据
    private long recordtime;
    private String type; // (0:夜间数据, 1:午睡数据)
    private long userId;
    private String total_sleep_duration;//夜间-总睡眠时长
    private String long_sleep;          //夜间-最长连续睡眠
    private String nap;                 //午睡-午睡


    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDateYM() {
        return this.dateYM;
    }
    public void setDateYM(String dateYM) {
        this.dateYM = dateYM;
    }

    public String getDateMD() {
        return this.dateMD;
    }
    public void setDateMD(String dateMD) {
        this.dateMD = dateMD;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public long getRecordtime() {
        return this.recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
    public Float getData() {
        return this.data;
    }
    public void setData(Float data) {
        this.data = data;
    }
    public String getSleepTime() {
        return this.sleepTime;
    }
    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }
    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public String getTotal_sleep_duration() {
        return this.total_sleep_duration;
    }
    public void setTotal_sleep_duration(String total_sleep_duration) {
        this.total_sleep_duration = total_sleep_duration;
    }
    public String getNap() {
        return this.nap;
    }
    public void setNap(String nap) {
        this.nap = nap;
    }
    public String getLong_sleep() {
        return this.long_sleep;
    }
    public void setLong_sleep(String long_sleep) {
        this.long_sleep = long_sleep;
    }
    public SleepPillowInfo(String dateYM,String dateMD,String dateTime,Float data){
        this.dateYM = dateYM;
        this.dateMD = dateMD;
        this.dateTime = dateTime;
        this.data = data;
    }
    @Generated(hash = 1042600135)
    public SleepPillowInfo(Long id, String dateYM, String dateMD,
            String dateTime, String sleepTime, Float data, long recordtime,
            String type, long userId, String total_sleep_duration, String long_sleep,
            String nap) {
        this.id = id;
        this.dateYM = dateYM;
        this.dateMD = dateMD;
        this.dateTime = dateTime;
        this.sleepTime = sleepTime;
        this.data = data;
        this.recordtime = recordtime;
        this.type = type;
        this.userId = userId;
        this.total_sleep_duration = total_sleep_duration;
        this.long_sleep = long_sleep;
        this.nap = nap;
    }
    @Generated(hash = 1048140450)
    public SleepPillowInfo() {
    }

}
