/*
 * Holds one medal entry as strings: name, picture address, description and activity name, plus a
 * toString that lists them.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Describe: 我的页面勋章墙
 */
public class HomeMedalInfo {

    private String mname;
    private String mpicurl;
    private String desc;
    private String activename;

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getMpicurl() {
        return mpicurl;
    }

    public void setMpicurl(String mpicurl) {
        this.mpicurl = mpicurl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    /**
     * Wraps each value in single quotes, so mname "Gold" with no desc gives
     * "HomeMedalInfo{mname='Gold', mpicurl=..., desc='null', ...}".
     */
    @Override
    public String toString() {
        return "HomeMedalInfo{" +
                "mname='" + mname + '\'' +
                ", mpicurl='" + mpicurl + '\'' +
                ", desc='" + desc + '\'' +
                ", activename='" + activename + '\'' +
                '}';
    }
}
