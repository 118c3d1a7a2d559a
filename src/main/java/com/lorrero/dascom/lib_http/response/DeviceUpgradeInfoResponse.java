/*
 * Carries an upgrade's deviceVersion, content and url as strings; comparing deviceVersion with
 * another version is left to callers.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getDeviceUpgradeInfo, Api.getHeartWatch.
 */
public class DeviceUpgradeInfoResponse {
    private String content;
    private String deviceVersion;
    private String url;

    public String getContent() {
        return content;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getUrl() {
        return url;
    }
}
