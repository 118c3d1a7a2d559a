/*
 * Keeps the state read from a weight device (serial, type, date, time, full time, timezone and
 * whether the user may set the time) together with fixed command strings. The constants are static
 * and shared by all instances, while each field belongs to one instance and is filled through its
 * setter. Nothing in this class sends commands or parses replies.
 */
package com.lorrero.dascom.upload.ble.entity;

public class UserBWDevice {
    /**
     * These commands are kept as text, so their exact characters matter, including the uppercase E
     * in COMMAND_DEVICE_DATE; a String comparison with a lowercase form would not match.
     */
    public static final String COMMAND_DEVICE_SERIAL = "10010000";
    public static final String COMMAND_DEVICE_TYPE = "10020000";
    public static final String COMMAND_DEVICE_CONNECT = "10030000";
    public static final String COMMAND_DEVICE_DISCONNECT = "10210000";

    public static final String COMMAND_DEVICE_DATE = "100E0000";
    public static final String COMMAND_DEVICE_TIME = "100C0000";

    public static final String COMMAND_DEVICE_ENABLE_SET_TIME = "1015100000000000000000000000000000000000";
    public static final String COMMAND_DEVICE_DISABLE_SET_TIME = "1015100101000000000000000000000000000000";

    /**
     * Defaults to "weight"; the setter accepts any text.
     */
    private String syncTimeSetType = "weight";

    public String getSyncTimeSetType() {
        return syncTimeSetType;
    }

    public void setSyncTimeSetType(String syncTimeSetType) {
        this.syncTimeSetType = syncTimeSetType;
    }

    /**
     * 体重设备时区信息
     */

    private String timezone;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * 设备返回的时间
     */

    private String deviceFullTime;

    public String getDeviceFullTime() {
        return deviceFullTime;
    }

    public void setDeviceFullTime(String deviceFullTime) {
        this.deviceFullTime = deviceFullTime;
    }



    /**
     * 体重设备序列号
     */
    private String deviceSerial;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * 设备型号
     */
    private String deviceType;



    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     *  设备返回的体重时间
     */
    private String deviceTime;

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    /**
     * 设备返回的日期
     */
    private String deviceDate;

    public String getDeviceDate() {
        return deviceDate;
    }

    public void setDeviceDate(String deviceDate) {
        this.deviceDate = deviceDate;
    }

    /**
     * 默认 -1 不能设置
     * 0 不能设置，1 可以设置
     */
    private int enableUserSetTime = -1;

    /**
     * This getter and setFlagUserSetTime read and write enableUserSetTime under a different name;
     * the value stays -1 until a setter call replaces it.
     */
    public int getFlagUserSetTime() {
        return enableUserSetTime;
    }

    public void setFlagUserSetTime(int flagUserSetTime) {
        this.enableUserSetTime = flagUserSetTime;
    }
}
