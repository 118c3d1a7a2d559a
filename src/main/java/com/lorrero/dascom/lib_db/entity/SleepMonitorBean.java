/*
 * Holds one sleep record as a greenDAO row. It has a user id, sleepDate, sleepHour, the start,
 * end, sleep and walk time strings, and deepTime as an int. All values are stored as given and
 * none is derived from another. Keeping sleepHour or deepTime in step with the time strings is up
 * to the caller.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 睡眠记录
 */
@Entity
public class SleepMonitorBean {
    @Id
    private Long id;
    private int userId;
    private String sleepDate;
    /**
     * sleepHour and deepTime are primitive ints that default to 0. The other time values are
     * Strings that default to null.
     */
    private int sleepHour;
    private String sleepTime;
    private String startTime;
    private String endTime;
    private int deepTime;
    private String walkTime;

    /**
     * Fills all nine fields in declared order. Several adjacent String slots mean a swap still
     * compiles.
     */
    public SleepMonitorBean(Long id, int userId, String sleepDate, int sleepHour, String sleepTime, String startTime, String endTime, int deepTime, String walkTime) {
        this.id = id;
        this.userId = userId;
        this.sleepDate = sleepDate;
        this.sleepHour = sleepHour;
        this.sleepTime = sleepTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.deepTime = deepTime;
        this.walkTime = walkTime;
    }

    /**
     * Leaves strings null and ints at 0.
     */
    public SleepMonitorBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSleepDate() {
        return this.sleepDate;
    }

    public void setSleepDate(String sleepDate) {
        this.sleepDate = sleepDate;
    }

    public int getSleepHour() {
        return this.sleepHour;
    }

    public void setSleepHour(int sleepHour) {
        this.sleepHour = sleepHour;
    }

    public String getSleepTime() {
        return this.sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDeepTime() {
        return this.deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public String getWalkTime() {
        return this.walkTime;
    }

    public void setWalkTime(String walkTime) {
        this.walkTime = walkTime;
    }
}
