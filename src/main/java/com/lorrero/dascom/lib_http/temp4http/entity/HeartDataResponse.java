/*
 * Response bean wrapping a list of heart-rate samples, each an int reading paired with an int
 * record time; the list is null until set, and the setter keeps the caller's list itself rather
 * than a copy.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class HeartDataResponse
{

    private List<HeartRateDataBean> heartRateData;

    public List<HeartRateDataBean> getHeartRateData() {
        return heartRateData;
    }

    public void setHeartRateData(List<HeartRateDataBean> heartRateData) {
        this.heartRateData = heartRateData;
    }

    public static class HeartRateDataBean {

        private int heartrate;
        private int recordtime;

        public int getHeartrate() {
            return heartrate;
        }

        public void setHeartrate(int heartrate) {
            this.heartrate = heartrate;
        }

        public int getRecordtime() {
            return recordtime;
        }

        public void setRecordtime(int recordtime) {
            this.recordtime = recordtime;
        }
    }
}
