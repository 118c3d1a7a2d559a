/*
 * Holds one track point: a name, an address, start and end times, a time text and a position.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

/**
 * Data of the answer to Api.getTrackData.
 */
public class ClubTrackDataResponse {
    private String address;
    private String endtime;
    /**
     * lat and lng are Strings; parse both, checking for null, before using them as numbers.
     */
    private String lat;
    private String lng;
    private String name;
    private String starttime;
    private String timestr;

    public String getAddress() {
        return address;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTimestr() {
        return timestr;
    }
}
