/*
 * Groups one record's title, times and duration as strings, three heart figures as ints, a list of
 * heart values and a list of DataBean entries. Getters only, so values come from reflection such
 * as a JSON parser.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.sportsRecordDetails: one watch workout (title, time, duration, its
 * figures and the heart rate during it).
 */
public class SportsRecordDetailsResponse {
    private String title;
    private String duration;
    private String startTime;
    private String endTime;
    /**
     * maxHeart, minHeart and avgHeart are ints and default to 0 when not filled, so a missing
     * value reads as 0.
     */
    private int maxHeart;
    private int minHeart;
    private int avgHeart;
    /**
     * Boxed Integers, so an element can be null; unboxing such an element into an int throws
     * NullPointerException.
     */
    private List<Integer> heartList;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public List<Integer> getHeartList() {
        return heartList;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String name;
        private String unit;
        /**
         * value and unit are kept apart as text; a display joins them, and any sum needs value
         * parsed first.
         */
        private String value;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }
}
