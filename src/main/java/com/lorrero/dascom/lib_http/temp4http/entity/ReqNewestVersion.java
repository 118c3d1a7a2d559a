/*
 * Bundles the four parameters of a newest-version query, which are given together to the single
 * constructor in the order appcode, versiontype, userid, versioncode.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class ReqNewestVersion {
    private String appcode;
    private int versiontype;
    private int userid;
    private int versioncode;

    /**
     * Three of the arguments are int, so swapping versiontype, userid and versioncode still
     * compiles; pass them in the declared order.
     */
    public ReqNewestVersion(String appcode, int versiontype, int userid, int versioncode) {
        this.appcode = appcode;
        this.versiontype = versiontype;
        this.userid = userid;
        this.versioncode = versioncode;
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
