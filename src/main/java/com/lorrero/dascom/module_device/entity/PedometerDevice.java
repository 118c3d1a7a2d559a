package com.lorrero.dascom.module_device.entity;

/**
 * 计步器设备实体 of the device pages: the pedometer entity of the upload side, plus the device clock
 * split into its fields and the date the device was first set up, which the settings and the
 * wired (OTG) link read and write.
 */
public class PedometerDevice extends com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice {

    private int year;       //年, offset from 2000
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private String initTime; //初始化时间 yyyy/MM/dd

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getInitTime() {
        return initTime;
    }

    public void setInitTime(String initTime) {
        this.initTime = initTime;
    }
}
