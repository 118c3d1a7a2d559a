/*
 * Carries a device's name and serial as strings, each null when the answer omits it.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getDeviceInfo.
 */
public class DeviceInfoResponse {
    private String deviceName;
    private String deviceSerial;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }
}
