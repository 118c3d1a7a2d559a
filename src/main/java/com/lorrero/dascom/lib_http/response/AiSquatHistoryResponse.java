/*
 * Read-only history result nested three levels deep: the response holds a list of day groups plus
 * left and right values, each day group holds a date, a best score and a list of records, and each
 * record holds one set of session figures. Every numeric field is boxed, so any of them may be
 * null. Callers walk getHistory(), then each group's getRecords().
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.aiSquatHistory.
 */
public class AiSquatHistoryResponse {
    private List<HistoryBean> history;
    /**
     * Boxed Longs, so they are null when absent; unboxing them without a check throws
     * NullPointerException.
     */
    private Long left;
    private Long right;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public Long getLeft() {
        return left;
    }

    public Long getRight() {
        return right;
    }

    /**
     * maxscore is stored as received; nothing here computes it from the records.
     */
    public static class HistoryBean {
        private String date;
        private Integer maxscore;
        private List<RecordItem> records;

        public String getDate() {
            return date;
        }

        public Integer getMaxscore() {
            return maxscore;
        }

        public List<RecordItem> getRecords() {
            return records;
        }
    }

    /**
     * Mixes types: time, times and sets are Strings, squats and total are Integers, and kcal is a
     * Float, so compare or sum these only after parsing or null checks.
     */
    public static class RecordItem {
        private Integer coin;
        private Integer days;
        private Float kcal;
        private Integer score;
        private String sets;
        private Integer squats;
        private String time;
        private String times;
        private Integer total;

        public Integer getCoin() {
            return coin;
        }

        public Integer getDays() {
            return days;
        }

        public Float getKcal() {
            return kcal;
        }

        public Integer getScore() {
            return score;
        }

        public String getSets() {
            return sets;
        }

        public Integer getSquats() {
            return squats;
        }

        public String getTime() {
            return time;
        }

        public String getTimes() {
            return times;
        }

        public Integer getTotal() {
            return total;
        }
    }
}
