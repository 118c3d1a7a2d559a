/*
 * Read-only home summary holding stats (count and max score) and a target (reps and sets). The two
 * nested objects can be null, but their fields are primitive ints that read as 0 when unset.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.aiSquatHome.
 */
public class AiSquatHomeResponse {
    private StatsBean stats;
    private TargetBean target;

    public StatsBean getStats() {
        return stats;
    }

    public TargetBean getTarget() {
        return target;
    }

    public static class StatsBean {
        private int count;
        private int maxscore;

        public int getCount() {
            return count;
        }

        public int getMaxscore() {
            return maxscore;
        }
    }

    /**
     * A target of 0 reps or sets cannot be told apart from a missing value.
     */
    public static class TargetBean {
        private int reps;
        private int sets;

        public int getReps() {
            return reps;
        }

        public int getSets() {
            return sets;
        }
    }
}
