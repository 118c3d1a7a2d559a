/*
 * Holds the summary avg, left, max, min and right with a list of per-time entries. Every number is
 * an Integer, so any absent value reads as null rather than 0 and must be checked before unboxing.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.oxygenWatchDayDetails, Api.oxygenWatchWeekDetails, Api.oxygenWatchMonthDetails.
 */
public class OxygenWatchResponse {
    private Integer avg;
    private Integer left;
    private List<ListBean> list;
    private Integer max;
    private Integer min;
    private Integer right;

    public Integer getAvg() {
        return avg;
    }

    public Integer getLeft() {
        return left;
    }

    public List<ListBean> getList() {
        return list;
    }

    public Integer getMax() {
        return max;
    }

    public Integer getMin() {
        return min;
    }

    public Integer getRight() {
        return right;
    }

    public static class ListBean {
        private Integer avg;
        private Integer max;
        private Integer min;
        private Integer recordTime;
        private String text;

        public ListBean() {
        }

        /**
         * Arguments run recordTime, max, min, avg, text, which is not the field order. new
         * ListBean(1600, 98, 95, 96, null) sets max to 98, min to 95 and avg to 96, and leaves
         * text null.
         */
        public ListBean(Integer recordTime, Integer max, Integer min, Integer avg, String text) {
            this.recordTime = recordTime;
            this.max = max;
            this.min = min;
            this.avg = avg;
            this.text = text;
        }

        public Integer getAvg() {
            return avg;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getRecordTime() {
            return recordTime;
        }

        public String getText() {
            return text;
        }
    }
}
