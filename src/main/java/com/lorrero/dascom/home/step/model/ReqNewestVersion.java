package com.lorrero.dascom.home.step.model;

/**
 * Request for the newest version of an app, identified by appcode, versiontype and userid. The
 * fields are passed in that order.
 */
public class ReqNewestVersion {
    private String appcode;
    private int versiontype;
    private int userid;

    public ReqNewestVersion(String appcode, int versiontype, int userid) {
        super();
        this.appcode = appcode;
        this.versiontype = versiontype;
        this.userid = userid;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public int getVersiontype() {
        return versiontype;
    }

    public void setVersiontype(int versiontype) {
        this.versiontype = versiontype;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
