/*
 * Holds yearly totals and two lists: ListBean entries with calorie, heart rate, id, name and two
 * Integer durations, and ReconBean pairs of arg and img.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.sportsRecordTotal.
 */
public class SportsRecordTotalResponse {
    private List<ListBean> list;
    private List<ReconBean> recon;
    private String totalCalorie;
    private String totalDegree;
    /**
     * A long that defaults to 0, while totalCalorie and totalDegree are text; only totalTime can
     * be used in arithmetic without parsing.
     */
    private long totalTime;
    private String year;

    public List<ListBean> getList() {
        return list;
    }

    public List<ReconBean> getRecon() {
        return recon;
    }

    public String getTotalCalorie() {
        return totalCalorie;
    }

    public String getTotalDegree() {
        return totalDegree;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getYear() {
        return year;
    }

    public static class ListBean {
        private String calorie;
        /**
         * A boxed Integer, so it is null when not filled; unboxing it into an int throws
         * NullPointerException, unlike heartRate, an int that reads 0.
         */
        private Integer exerciseTime;
        private int heartRate;
        private String id;
        private String name;
        /**
         * Also a boxed Integer, with the same null risk as exerciseTime.
         */
        private Integer time;

        public String getCalorie() {
            return calorie;
        }

        public Integer getExerciseTime() {
            return exerciseTime;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getTime() {
            return time;
        }
    }

    public static class ReconBean {
        private String arg;
        private String img;

        public String getArg() {
            return arg;
        }

        public String getImg() {
            return img;
        }
    }
}
