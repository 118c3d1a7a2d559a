/*
 * Carries three strings for a device upgrade: a url, the deviceVersion and a content text. All are
 * null until set, and the version stays text, so any comparison is left to the caller.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class DeviceUpgradeInfoResponse implements Serializable {

    private String url;
    private String deviceVersion;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
