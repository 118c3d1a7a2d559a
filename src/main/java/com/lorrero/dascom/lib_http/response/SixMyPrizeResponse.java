/*
 * Describes one record as six strings, awardid, img, name, pointid, status and time, with getters
 * only and no setters.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.sixMyPrizeRecord.
 */
public class SixMyPrizeResponse {
    private String awardid;
    private String img;
    private String name;
    private String pointid;
    /**
     * Status is text and null when not filled, so compare with the literal first, as in
     * "x".equals(getStatus()), to avoid a NullPointerException.
     */
    private String status;
    private String time;

    public String getAwardid() {
        return awardid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPointid() {
        return pointid;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
