/*
 * Wraps a list of entries, each with two int fields, nowmum and resultStatus, read-only and 0 when
 * nothing sets them.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.setSportDateMessage.
 */
public class SetSportDateResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int nowmum;
        private int resultStatus;

        public int getNowmum() {
            return nowmum;
        }

        public int getResultStatus() {
            return resultStatus;
        }
    }
}
