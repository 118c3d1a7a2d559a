/*
 * Holds nine String values with plain getters and setters and no parsing or validation.
 */
package com.lorrero.dascom.lib_http.response;

public class ActiveDescInfoResponse {

    /**
     * Every field starts null, and a getter returns null until its setter has run.
     */
    private String activename;
    /**
     * Times are kept as raw Strings, so any comparison or date math needs parsing first, and the
     * format is whatever was assigned.
     */
    private String starttime;
    private String endtime;
    private String bmbegin;
    private String bmend;
    private String code;
    /**
     * A String, not a boolean, so checks on it must compare text, and it may be null when never
     * set.
     */
    private String isjoin;
    private String description;
    private String bmid;

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getBmbegin() {
        return bmbegin;
    }

    public void setBmbegin(String bmbegin) {
        this.bmbegin = bmbegin;
    }

    public String getBmend() {
        return bmend;
    }

    public void setBmend(String bmend) {
        this.bmend = bmend;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsjoin() {
        return isjoin;
    }

    public void setIsjoin(String isjoin) {
        this.isjoin = isjoin;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }
}
