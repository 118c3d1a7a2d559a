/*
 * Holds a list of InfoBean pairs, each a tag and a tid string, behind getters only.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getSleepAnalyze.
 */
public class SleepAnalyzeResponse {
    private List<InfoBean> info;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String tag;
        private String tid;

        public String getTag() {
            return tag;
        }

        public String getTid() {
            return tid;
        }
    }
}
