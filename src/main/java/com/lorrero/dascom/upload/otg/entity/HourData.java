package com.lorrero.dascom.upload.otg.entity;

/**
 * The hourly steps of one day read from a pedometer: lib_http's temp4http HourData, where the
 * older upload screens name it.
 */
public class HourData extends com.lorrero.dascom.lib_http.temp4http.entity.HourData {

    public HourData(String devicemode) {
        super(devicemode);
    }
}
