/*
 * Holds one temperature record: id, record time and temperature, all as text, so callers must
 * parse them before calculating.
 */
package com.lorrero.dascom.lib_http.response.device;

/**
 * Data of the answer to Api.temperaData.
 */
public class TempHistory {
    private String id;
    private String recordtime;
    private String temperature;

    public String getId() {
        return id;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public String getTemperature() {
        return temperature;
    }
}
