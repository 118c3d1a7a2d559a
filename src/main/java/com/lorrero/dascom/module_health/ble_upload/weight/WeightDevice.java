package com.lorrero.dascom.module_health.ble_upload.weight;

import java.io.Serializable;

/**
 * 体重秤设备实体: the scale's model and serial, its clock as read ("d,d,...,zone" text), its date,
 * its time zone (the last field of the clock, as text) and the step reached in the scale's
 * permission / bind exchange (enableUserSetTime). Serializable: it is cached as a whole.
 */
public class WeightDevice implements Serializable {
    private String deviceModel;
    private String deviceSerial;
    private String deviceTime;
    private String deviceDate;
    private String timeZone;
    private int enableUserSetTime;

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getDeviceDate() {
        return deviceDate;
    }

    public void setDeviceDate(String deviceDate) {
        this.deviceDate = deviceDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getEnableUserSetTime() {
        return enableUserSetTime;
    }

    public void setEnableUserSetTime(int enableUserSetTime) {
        this.enableUserSetTime = enableUserSetTime;
    }
}
