/*
 * Holds summary strings and ints, a list of ListBean points and a ProportionBean of five doubles.
 * Unlike StressEmotionDayResponse, avg here is a String, there is no EmotionBean, and each point
 * carries an int max and min rather than one value.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.stressEmotionWeekDetails, Api.stressEmotionMonthDetails.
 */
public class StressEmotionResponse {
    private String avg;
    private int left;
    private List<ListBean> list;
    private String max;
    private String min;
    /**
     * Null when not filled; check it before reading any of its doubles.
     */
    private ProportionBean proportion;
    private int right;
    private String state;

    public String getAvg() {
        return avg;
    }

    public int getLeft() {
        return left;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public ProportionBean getProportion() {
        return proportion;
    }

    public int getRight() {
        return right;
    }

    public String getState() {
        return state;
    }

    public static class ListBean {
        private int max;
        private int min;
        private Integer recordTime;
        private String state;

        /**
         * Written out because the four-argument constructor removes the default one.
         */
        public ListBean() {
        }

        /**
         * Argument order is recordTime, max, min, state; max and min are both ints, so swapping
         * them compiles without warning.
         */
        public ListBean(Integer recordTime, int max, int min, String state) {
            this.recordTime = recordTime;
            this.max = max;
            this.min = min;
            this.state = state;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public Integer getRecordTime() {
            return recordTime;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * Five doubles, each 0.0 when not filled; nothing here checks that total equals the sum of the
     * other four.
     */
    public static class ProportionBean {
        private double high;
        private double medium;
        private double normal;
        private double relaxed;
        private double total;

        public double getHigh() {
            return high;
        }

        public double getMedium() {
            return medium;
        }

        public double getNormal() {
            return normal;
        }

        public double getRelaxed() {
            return relaxed;
        }

        public double getTotal() {
            return total;
        }
    }
}
