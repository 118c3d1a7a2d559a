/*
 * Serializable record with an int package number, three int readings, a user number, a device
 * serial and a record time string. compareTo sorts records newest first by record time. String
 * fields start empty rather than null, so comparing a record whose time was never set does not
 * throw.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class BloodData implements Serializable, Comparable<BloodData> {
    private static final long serialVersionUID = -1518499123107442686L;
    private int bloodPackage;
    private String usernum = "";
    private int highblood;
    private int lowblood;
    private int pulserate;
    private String recordtime = "";
    private String deviceserial = "";//设备序列号


    public int getBloodPackage() {
        return bloodPackage;
    }

    public void setBloodPackage(int bloodPackage) {
        this.bloodPackage = bloodPackage;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public int getHighblood() {
        return highblood;
    }

    public void setHighblood(int highblood) {
        this.highblood = highblood;
    }

    public int getLowblood() {
        return lowblood;
    }

    public void setLowblood(int lowblood) {
        this.lowblood = lowblood;
    }

    public int getPulserate() {
        return pulserate;
    }

    public void setPulserate(int pulserate) {
        this.pulserate = pulserate;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    // Newest record first: later record times sort before earlier ones
    @Override
    public int compareTo(BloodData data) {

        // Compares the strings lexicographically. For example, "09:00" against "10:00" is
        // negative, so this returns 1 and the 10:00 record sorts first. The order follows time
        // only when every value uses one fixed-width format.
        if (getRecordtime().compareTo(data.getRecordtime()) < 0) {
            return 1;
        }
        // Equal times return 0, so a stable sort such as Collections.sort keeps such records in
        // input order.
        return getRecordtime().compareTo(data.getRecordtime()) == 0 ? 0 : -1;

    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDeviceserial() {
        return deviceserial;
    }
}
