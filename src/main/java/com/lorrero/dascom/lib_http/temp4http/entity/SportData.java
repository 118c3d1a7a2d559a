/*
 * Holds one exercise record, with a timestamp in seconds, total and aerobic steps, a duration, and
 * low and high heart rate. It sorts records newest first and prints them for logs.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 运动数据实体类
 */
public class SportData implements Serializable, Comparable<SportData> {

    /**
     * A long here, whereas SHeartRateData keeps its second timestamp in an int.
     */
    private long recordtime;//秒时间戳
    private int stepNumber;//记步总步数
    /**
     * Kept separate from stepNumber; nothing here checks that it does not exceed the total.
     */
    private int aerobicStepNumber;//有氧步数
    private int lastTime;//运动时长
    private int lowHeartRate;//心率 低峰值，初始值默为0
    private int highHeartRate;//心率 高峰值，初始值默为0

    public long getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public int getAerobicStepNumber() {
        return aerobicStepNumber;
    }

    public void setAerobicStepNumber(int aerobicStepNumber) {
        this.aerobicStepNumber = aerobicStepNumber;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public int getLowHeartRate() {
        return lowHeartRate;
    }

    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public int getHighHeartRate() {
        return highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    @Override
    public int compareTo(SportData another) {
        // The swapped arguments give descending order: recordtime 50 against 80 returns 1, so the
        // later record comes first in a sorted list.
        return Long.compare(another.getRecordtime(), this.getRecordtime());
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order for logging a record.
        return "SportData{" +
                "recordtime=" + recordtime +
                ", stepNumber=" + stepNumber +
                ", aerobicStepNumber=" + aerobicStepNumber +
                ", lastTime=" + lastTime +
                ", lowHeartRate=" + lowHeartRate +
                ", highHeartRate=" + highHeartRate +
                '}';
    }
}
