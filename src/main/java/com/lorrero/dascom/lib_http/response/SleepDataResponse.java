/*
 * Carries a sleep target value and a list of per-night records, each record held in a nested
 * static class of plain fields with accessor pairs. The outer targetLine is a primitive int, so it
 * reads 0 when never set, whereas sleepDetails stays null until assigned. Inside each record,
 * deepTime and sleepHour are ints while sleepTime, walkTime and the time stamps are Strings, so
 * combining them requires parsing.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class SleepDataResponse {

    /**
     * targetLine : 0
     * sleepDetails : [{"deepTime":89,"endTime":"02-18 08:26","sleepDate":"2017-02-18","sleepHour":0,"sleepTime":"306","startTime":"02-18 02:59","walkTime":"7"},{"deepTime":69,"endTime":"02-19 08:46","sleepDate":"2017-02-19","sleepHour":0,"sleepTime":"272","startTime":"02-19 04:00","walkTime":"6"},{"deepTime":104,"endTime":"02-20 09:21","sleepDate":"2017-02-20","sleepHour":0,"sleepTime":"446","startTime":"02-20 02:14","walkTime":"9"},{"deepTime":54,"endTime":"02-21 10:26","sleepDate":"2017-02-21","sleepHour":0,"sleepTime":"144","startTime":"02-21 08:00","walkTime":"3"},{"deepTime":16,"endTime":"02-22 08:35","sleepDate":"2017-02-22","sleepHour":0,"sleepTime":"58","startTime":"02-22 07:31","walkTime":"0"},{"deepTime":0,"endTime":"02-23 08:48","sleepDate":"2017-02-23","sleepHour":0,"sleepTime":"157","startTime":"01-05 05:22","walkTime":"9"},{"deepTime":146,"endTime":"02-24 19:18","sleepDate":"2017-02-24","sleepHour":0,"sleepTime":"364","startTime":"02-24 13:14","walkTime":"16"}]
     */

    private int targetLine;
    /**
     * The getter returns the same list object that was set. An absent list is null rather than
     * empty, so iterate only after a null check.
     */
    private List<SleepDetailsBean> sleepDetails;

    public int getTargetLine() {
        return targetLine;
    }

    public void setTargetLine(int targetLine) {
        this.targetLine = targetLine;
    }

    public List<SleepDetailsBean> getSleepDetails() {
        return sleepDetails;
    }

    public void setSleepDetails(List<SleepDetailsBean> sleepDetails) {
        this.sleepDetails = sleepDetails;
    }

    /**
     * Static nested, so records can be created without an outer SleepDataResponse instance.
     */
    public static class SleepDetailsBean {
        /**
         * deepTime : 89
         * endTime : 02-18 08:26
         * sleepDate : 2017-02-18
         * sleepHour : 0
         * sleepTime : 306
         * startTime : 02-18 02:59
         * walkTime : 7
         */

        private int deepTime;
        /**
         * endTime and startTime are plain text; nothing here parses them or relates one to the
         * other.
         */
        private String endTime;
        private String sleepDate;
        private int sleepHour;
        /**
         * Stored as text, unlike deepTime. For the sample record, deepTime 89 and sleepTime "306",
         * computing their ratio needs Integer.parseInt("306") first, giving 89/306 ≈ 0.29 in
         * floating point.
         */
        private String sleepTime;
        private String startTime;
        private String walkTime;

        public int getDeepTime() {
            return deepTime;
        }

        public void setDeepTime(int deepTime) {
            this.deepTime = deepTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSleepDate() {
            return sleepDate;
        }

        public void setSleepDate(String sleepDate) {
            this.sleepDate = sleepDate;
        }

        public int getSleepHour() {
            return sleepHour;
        }

        public void setSleepHour(int sleepHour) {
            this.sleepHour = sleepHour;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getWalkTime() {
            return walkTime;
        }

        public void setWalkTime(String walkTime) {
            this.walkTime = walkTime;
        }
    }
}
