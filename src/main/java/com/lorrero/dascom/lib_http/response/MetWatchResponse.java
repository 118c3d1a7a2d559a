/*
 * Carries the totals left, right and sum with a list of per-time met entries. Every number is an
 * Integer, so a value that was never set reads as null, and unboxing it into an int throws
 * NullPointerException.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.metWatchWeekDetails.
 */
public class MetWatchResponse {
    private Integer left;
    private List<ListBean> list;
    private Integer right;
    private Integer sum;

    public Integer getLeft() {
        return left;
    }

    public List<ListBean> getList() {
        return list;
    }

    public Integer getRight() {
        return right;
    }

    public Integer getSum() {
        return sum;
    }

    public static class ListBean {
        private Integer met;
        private Integer recordTime;

        public ListBean() {
        }

        /**
         * Takes recordTime first, the reverse of the field order: new ListBean(1600, 12) sets
         * recordTime to 1600 and met to 12.
         */
        public ListBean(Integer recordTime, Integer met) {
            this.recordTime = recordTime;
            this.met = met;
        }

        public Integer getMet() {
            return met;
        }

        public Integer getRecordTime() {
            return recordTime;
        }
    }
}
