/*
 * Holds the answer to Api.getUserExpireCoin as a list of records, each with num, reason and time
 * as text and a remain count.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getUserExpireCoin.
 */
public class HealthCoinExpireResponse {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String num;
        private String reason;
        /**
         * Integer, not int, so an absent remain reads as null, and unboxing it into an int then
         * throws a NullPointerException.
         */
        private Integer remain;
        private String time;

        public String getNum() {
            return num;
        }

        public String getReason() {
            return reason;
        }

        public Integer getRemain() {
            return remain;
        }

        public String getTime() {
            return time;
        }
    }
}
