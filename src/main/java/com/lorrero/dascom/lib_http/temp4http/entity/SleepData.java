/*
 * Holds one sleep record, with start and end as second timestamps, a duration and a wake count,
 * and sorts records by start time.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 睡眠数据
 */
public class SleepData implements Serializable, Comparable<SleepData> {

    private int ldsleeptime;//傻瓜机睡眠时长

    /**
     * The long fields hold the 10-digit second values; converting to Java milliseconds needs
     * multiplying by 1000L, e.g. 1500000000 becomes 1500000000000.
     */
    private long starttime;//开始时间戳 秒时间戳 10位

    private long endtime;//结束时间戳 秒时间戳 10位

    private int wakecounts;//清醒次数

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public int getLdsleeptime() {
        return ldsleeptime;
    }

    public void setLdsleeptime(int ldsleeptime) {
        this.ldsleeptime = ldsleeptime;
    }

    public int getWakecounts() {
        return wakecounts;
    }

    public void setWakecounts(int wakecounts) {
        this.wakecounts = wakecounts;
    }

    /**
     * 按开始时间倒序排序
     */
    @Override
    public int compareTo(SleepData another) {
        // The arguments are swapped, so starttime 1000 against 2000 yields 1 and the later record
        // sorts first; Long.compare cannot overflow the way subtraction could.
        return Long.compare(another.getStarttime(), this.getStarttime());
    }
}
