/*
 * Holds the ten text fields of one edited entry as read-only values. Every field is a String with
 * only a getter and nothing in the class assigns them, so each stays null until something outside
 * the class sets it.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.editActivityCust.
 */
public class EditCustResponse {
    private String activename;
    private String addservice;
    /**
     * begin and end are plain text, so comparing them as times means parsing both first.
     */
    private String begin;
    private String company;
    private String end;
    private String explain;
    private String name;
    private String phone;
    private String ruleid;
    private String unitregion;

    public String getActivename() {
        return activename;
    }

    public String getAddservice() {
        return addservice;
    }

    public String getBegin() {
        return begin;
    }

    public String getCompany() {
        return company;
    }

    public String getEnd() {
        return end;
    }

    public String getExplain() {
        return explain;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRuleid() {
        return ruleid;
    }

    public String getUnitregion() {
        return unitregion;
    }
}
