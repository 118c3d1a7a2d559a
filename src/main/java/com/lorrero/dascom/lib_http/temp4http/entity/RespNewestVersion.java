package com.lorrero.dascom.lib_http.temp4http.entity;

public class RespNewestVersion {
    private String appurl;
    private String updatelog;
    private int versioncode;
    private String versionname;

    public String getAppurl() {
        return appurl;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }
}
