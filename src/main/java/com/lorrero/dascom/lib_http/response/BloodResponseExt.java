/*
 * Supplies four String fields that BloodResponse inherits: usernum, deviceSerial, bloodPackage and
 * state. It has only the implicit no-argument constructor, which subclass creation runs, and its
 * toString prints just these four.
 */
package com.lorrero.dascom.lib_http.response;

public class BloodResponseExt {

    private String usernum; // 设备绑定用户号
    private String deviceSerial; // 设备序列号
    /**
     * bloodPackage and state are not checked here; any string, empty or null, is stored as given.
     */
    private String bloodPackage;
    private String state;

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getBloodPackage() {
        return bloodPackage;
    }

    public void setBloodPackage(String bloodPackage) {
        this.bloodPackage = bloodPackage;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "BloodResponseExt{" +
                "usernum='" + usernum + '\'' +
                ", deviceSerial='" + deviceSerial + '\'' +
                ", bloodPackage='" + bloodPackage + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
