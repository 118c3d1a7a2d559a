/*
 * Holds a list of RecordBean entries, each giving time, reason, type and num as strings. The list
 * is null until set, so callers check it before iterating; nothing here sorts or totals the
 * entries.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;
import java.util.List;

/**
 * The health-coin record of a user: one entry per coin gained or spent.
 */
public class HealthCoinResponse implements Serializable {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public static class RecordBean implements Serializable {
        private String time;
        private String reason;
        /**
         * type and num are kept as the text received; a caller that sums coins parses num, turning
         * "5" into 5.
         */
        private String type;
        private String num;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }
}
