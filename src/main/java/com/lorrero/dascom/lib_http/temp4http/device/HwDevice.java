/*
 * Adds a list of thermometer readings to the fields of BaseDevice. Each reading pairs a record
 * time with a temperature, both kept as text, and the list is stored and returned as the same
 * reference.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

import java.util.List;

/**
 * Upload request of the HW620 thermometer's readings (commond "TwjUploadData").
 */
public class HwDevice extends BaseDevice {
    private List<TwjDataBean> twjData;

    public List<TwjDataBean> getTwjData() {
        return twjData;
    }

    public void setTwjData(List<TwjDataBean> twjData) {
        this.twjData = twjData;
    }

    /**
     * Both values are plain text, so formatting the time and the temperature is up to the caller.
     */
    public static class TwjDataBean {
        private String recordTime;
        private String temperature;

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
