/*
 * Settings of two watch reminders returned together, sedentary and water. SedentaryBean and
 * WaterBean have the same four fields: startTime, endTime, an Integer interval and an Integer
 * status.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.watchSitDrinkRemind.
 */
public class WatchSitDrinkResponse {
    private SedentaryBean sedentary;
    private WaterBean water;

    public SedentaryBean getSedentary() {
        return sedentary;
    }

    public WaterBean getWater() {
        return water;
    }

    public static class SedentaryBean {
        private String endTime;
        /**
         * interval and status are Integer, so they read null when missing. Unboxing them into an
         * int, for example to pass them to WatchSitDrinkUpload's int parameters, then throws
         * NullPointerException.
         */
        private Integer interval;
        private String startTime;
        private Integer status;

        public String getEndTime() {
            return endTime;
        }

        public Integer getInterval() {
            return interval;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }
    }

    public static class WaterBean {
        private String endTime;
        private Integer interval;
        private String startTime;
        private Integer status;

        public String getEndTime() {
            return endTime;
        }

        public Integer getInterval() {
            return interval;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
