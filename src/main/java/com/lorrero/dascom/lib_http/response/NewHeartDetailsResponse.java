/*
 * Holds the summary numbers avg, left, max, min and right as ints, which read as 0 when absent.
 * Its list entries keep max, min and recordTime as Integers that may be null, while value stays an
 * int.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.newHeartDayDetails, Api.newHeartWeekDetails, Api.newHeartMonthDetails.
 */
public class NewHeartDetailsResponse {
    private int avg;
    private int left;
    private List<ListBean> list;
    private int max;
    private int min;
    private int right;

    public int getAvg() {
        return avg;
    }

    public int getLeft() {
        return left;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getRight() {
        return right;
    }

    public static class ListBean {
        private String deviceType;
        private Integer max;
        private Integer min;
        private Integer recordTime;
        private int value;
        private int avg;
        private int count;
        private String text;

        public ListBean() {
        }

        /**
         * Arguments run recordTime, value, max, min, avg, count, text, which is not the field
         * order. value, avg and count are primitives, so passing a null Integer for any of them
         * throws NullPointerException on unboxing, while max and min accept null.
         */
        public ListBean(Integer recordTime, int value, Integer max, Integer min, int avg, int count, String text) {
            this.recordTime = recordTime;
            this.value = value;
            this.max = max;
            this.min = min;
            this.avg = avg;
            this.count = count;
            this.text = text;
        }

        public String getDeviceType() {
            return deviceType;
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

        public int getValue() {
            return value;
        }
    }
}
