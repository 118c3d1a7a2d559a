/*
 * Carries a list of measured items, plus a bodysug text and a bodytime string for the record.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getBloodFatData.
 */
public class BloodFatDataResponse {
    private List<BodyFatBean> bodyFat;
    private String bodysug;
    private String bodytime;

    public List<BodyFatBean> getBodyFat() {
        return bodyFat;
    }

    public String getBodysug() {
        return bodysug;
    }

    public String getBodytime() {
        return bodytime;
    }

    /**
     * One item: tag and val, with a state and its text form statestr, all strings, so val needs
     * parsing before any math.
     */
    public static class BodyFatBean {
        private String tag;
        private String state;
        private String statestr;
        private String val;

        public String getTag() {
            return tag;
        }

        public String getState() {
            return state;
        }

        public String getStatestr() {
            return statestr;
        }

        public String getVal() {
            return val;
        }
    }
}
