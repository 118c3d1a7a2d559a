/*
 * Request for the newest app version, keyed by an app code, a version type and a user id.
 */
package com.lorrero.dascom.entity.req;

/**
 * Description:ReqNewestVersion
 */
public class ReqNewestVersion {
    private String appcode;
    private int versiontype;
    private int userid;
    
    /**
     * This is the sole constructor and there is no no-argument form, so every instance starts with
     * all three values; the setters can change them afterwards.
     */
    public ReqNewestVersion(String appcode,int versiontype,int userid)
    {
        this.appcode = appcode;
        this.versiontype = versiontype;
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getVersiontype() {
        return versiontype;
    }

    public void setVersiontype(int versiontype) {
        this.versiontype = versiontype;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }
    
}
