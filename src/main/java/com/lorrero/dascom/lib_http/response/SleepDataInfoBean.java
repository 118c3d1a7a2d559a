/*
 * Holds a list of ListBean records whose durations and times are all strings. ListBean has setters
 * for recordtime, sid, sleepTime and type, so callers can rewrite those four after parsing, while
 * long_sleep, nap and total_sleep_duration keep their parsed values. getList returns the stored
 * list, so each caller sees the same ListBean objects.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getSleepDataInfo, Api.getPillowSleepData.
 */
public class SleepDataInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String long_sleep;
        private String nap;
        private String recordtime;
        private String sid;
        private String sleepTime;
        private String total_sleep_duration;
        private String type;

        public String getLong_sleep() {
            return long_sleep;
        }

        public String getNap() {
            return nap;
        }

        public String getRecordtime() {
            return recordtime;
        }

        /**
         * Overwrites the value in place; since getList hands out the same objects, every holder of
         * this ListBean sees the change.
         */
        public void setRecordtime(String recordtime) {
            this.recordtime = recordtime;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        /**
         * A string like the other durations; parse it before adding or comparing it with
         * long_sleep or nap.
         */
        public String getTotal_sleep_duration() {
            return total_sleep_duration;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
