/*
 * Request body for one sit or drink reminder, set only through the constructor. status, interval,
 * start and end carry the values a SedentaryBean or WaterBean holds, here as primitives and under
 * the names start and end instead of startTime and endTime.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.watchSitOrDrinkUpload.
 */
public class WatchSitDrinkUpload {
    private int userId;
    private int type;
    private int status;
    private int interval;
    private String start;
    private String end;

    public WatchSitDrinkUpload(int userId, int type, int status, int interval, String start, String end) {
        this.userId = userId;
        this.type = type;
        this.status = status;
        this.interval = interval;
        this.start = start;
        this.end = end;
    }
}
