/*
 * Holds a thermometer's model, serial number and time zone as text, each read and written only
 * through its plain getter and setter; it implements Serializable, so a whole object can be
 * written out and read back with standard Java serialization.
 */
package com.lorrero.dascom.module_health.ble_upload.temperature;

import java.io.Serializable;

/**
 * 体温计设备实体: the thermometer's model, serial and time zone (as text), which its time sync sends.
 */
public class TemperatureDevice implements Serializable {
    private String deviceModel;
    private String deviceSerial;
    private String timeZone;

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

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
