package com.lorrero.dascom.lib_http.response;

/**
 * A measurement time of the blood fat / uric acid record pickers, with its record id.
 */
public class BloodFatTimeResponse {
    private String id;
    private int status;
    private String time;

    public BloodFatTimeResponse(int status, String time, String id) {
        this.status = status;
        this.time = time;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }
}
