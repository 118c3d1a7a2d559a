/*
 * Holds a version record as plain fields: an int version code with string name, app URL and update
 * log. Each field is read and written only through its getter and setter, with no checks. A field
 * left unset stays 0 for the code or null for the strings.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class RespNewestVersion implements Serializable {

    private int versioncode;
    private String versionname;
    private String appurl;
    private String updatelog;

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }

}
