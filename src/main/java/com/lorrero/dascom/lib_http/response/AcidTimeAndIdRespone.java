/*
 * Read-only result holding a list of id and record-time pairs; it has no setters, so the fields
 * are filled only by code outside the class.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getUricAcidTimeList.
 */
public class AcidTimeAndIdRespone {
    /**
     * Null rather than empty if never filled, so check it before iterating.
     */
    private List<NoinfoBean> noinfo;

    public List<NoinfoBean> getNoinfo() {
        return noinfo;
    }

    public static class NoinfoBean {
        private String id;
        private String recordtime;

        public String getId() {
            return id;
        }

        public String getRecordtime() {
            return recordtime;
        }
    }
}
