/*
 * Holds the answer to Api.getHealthDetail as a list of records whose five values, including isused
 * and type, are all kept as text.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getHealthDetail.
 */
public class HealthCoinResponse {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        /**
         * A String, not a boolean, so any test on it compares text and has to allow for null when
         * the value is absent.
         */
        private String isused;
        private String num;
        private String reason;
        private String time;
        private String type;

        public String getIsused() {
            return isused;
        }

        public String getNum() {
            return num;
        }

        public String getReason() {
            return reason;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
