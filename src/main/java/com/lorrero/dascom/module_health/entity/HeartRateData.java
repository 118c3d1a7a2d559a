/*
 * Mutable, serializable sample with a package id, record time, rate, class and a first-show flag,
 * each with a plain getter and setter. Its natural ordering looks only at recordTime and runs
 * newest first. Two samples with equal times compare as 0 even when other fields differ, so a
 * TreeSet keeps only one of them.
 */
package com.lorrero.dascom.module_health.entity;

import java.io.Serializable;

public class HeartRateData implements Comparable<HeartRateData>, Serializable {
    private int packageId;//序列号
    private long recordTime;
    /**
     * Zero until setHeartRate is called.
     */
    private int heartRate = 0;
    private int heartClass;
    private boolean isFirstShow;//是否第一次显示

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartClass() {
        return heartClass;
    }

    public void setHeartClass(int heartClass) {
        this.heartClass = heartClass;
    }

    public boolean isFirstShow() {
        return isFirstShow;
    }

    public void setFirstShow(boolean firstShow) {
        isFirstShow = firstShow;
    }

    /**
     * Later recordTime sorts first. Equal times return 0.
     */
    @Override
    public int compareTo(HeartRateData o) {
        if (this.getRecordTime() < o.getRecordTime()) {
            return 1;
        } else {
            // Example: with this at time 9 and o at time 5 the result is -1, so 9 sorts ahead of
            // 5.
            return this.getRecordTime() > o.getRecordTime() ? -1 : 0;
        }
    }
}
