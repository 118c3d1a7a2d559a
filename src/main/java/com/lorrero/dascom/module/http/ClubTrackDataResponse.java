/*
 * Carries one track entry of the club data as plain strings: a name, an address, a time text, a
 * latitude and longitude, and start and end times. Every field is a String with a getter and a
 * setter, so coordinates and times arrive unparsed and callers convert them. Being Serializable,
 * it can be passed in an Intent or Bundle.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class ClubTrackDataResponse implements Serializable {

    private String name;
    private String address;
    private String timestr;
    /**
     * Latitude and longitude stay text; a caller that needs numbers parses them, for example with
     * Double.parseDouble(lat).
     */
    private String lat;
    private String lng;
    private String starttime;
    private String endtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

}
