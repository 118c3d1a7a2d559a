/*
 * Holds a deadline string and two separate lists: ListBean rows of day and walkdate, and
 * MessageBean rows of mes and walkdate. Nothing links a message to a row except equal walkdate
 * text, so a caller matching them must compare those strings.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getSportDateMessage.
 */
public class GetSportDateResponse {
    private String deadline;
    private List<ListBean> list;
    private List<MessageBean> message;

    public String getDeadline() {
        return deadline;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class ListBean {
        private String day;
        private String walkdate;

        public String getDay() {
            return day;
        }

        /**
         * Plain assignment; lets a holder rewrite a row's day text in place after the list is
         * read.
         */
        public void setDay(String day) {
            this.day = day;
        }

        public void setWalkdate(String walkdate) {
            this.walkdate = walkdate;
        }
    }

    public static class MessageBean {
        private String mes;
        private String walkdate;

        public String getMes() {
            return mes;
        }

        public String getWalkdate() {
            return walkdate;
        }
    }
}
