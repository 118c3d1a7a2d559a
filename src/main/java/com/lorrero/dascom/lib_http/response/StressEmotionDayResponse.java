/*
 * Describes one day: summary fields, an EmotionBean and a list of ListBean points, each with a
 * record time, an int value, a state and an hourShow label. ListBean has a public four-argument
 * constructor besides the no-argument one, so callers can build points themselves as well as
 * receive them parsed.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.stressEmotionDayDetails.
 */
public class StressEmotionDayResponse {
    /**
     * avg is a boxed Integer that can be null, max and min are strings and left and right are
     * ints, so each needs its own handling before use.
     */
    private Integer avg;
    private EmotionBean emotion;
    /**
     * left and right are ints and read 0 when not filled.
     */
    private int left;
    private List<ListBean> list;
    private String max;
    private String min;
    private int right;
    private String state;

    public Integer getAvg() {
        return avg;
    }

    public EmotionBean getEmotion() {
        return emotion;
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

    public int getRight() {
        return right;
    }

    public String getState() {
        return state;
    }

    public static class EmotionBean {
        private String description;
        private String image;
        private String status;
        private String text;

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }
    }

    public static class ListBean {
        private String hourShow;
        private Integer recordTime;
        private String state;
        private int value;

        /**
         * Written out because declaring the four-argument constructor removes Java's default one;
         * any code creating a ListBean with no arguments relies on it.
         */
        public ListBean() {
        }

        /**
         * Takes recordTime, value, state, hourShow, which is not the field order; recordTime may
         * be null since it is an Integer.
         */
        public ListBean(Integer recordTime, int value, String state, String hourShow) {
            this.recordTime = recordTime;
            this.value = value;
            this.state = state;
            this.hourShow = hourShow;
        }

        public String getHourShow() {
            return hourShow;
        }

        public Integer getRecordTime() {
            return recordTime;
        }

        public String getState() {
            return state;
        }

        public int getValue() {
            return value;
        }
    }
}
