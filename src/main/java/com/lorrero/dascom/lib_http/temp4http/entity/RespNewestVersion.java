/*
 * Holds newest-version details, with appurl, updatelog and versionname as text and versioncode as
 * an int, each with a getter and a setter.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class RespNewestVersion {
    private String appurl;
    private String updatelog;
    /**
     * versioncode is the one numeric field, so it compares directly as an int; it reads 0 until
     * set.
     */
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

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }
}
