/*
 * Holds a list of action entries and the string orderAd. Each entry is all strings, and type is
 * the only field with a setter, so it is the one value a caller can rewrite after the data
 * arrives.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getMyActions.
 */
public class MyActionResponse {
    private List<ListBean> list;
    private String orderAd;

    /**
     * Returns the stored list itself, not a copy, so a setType call on an entry is seen by every
     * other holder of this response.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getOrderAd() {
        return orderAd;
    }

    public static class ListBean {
        private String actype;
        private String aid;
        private String pic;
        private String showtime;
        private String state;
        private String title;
        private String type;
        private String url;

        public String getActype() {
            return actype;
        }

        public String getAid() {
            return aid;
        }

        public String getPic() {
            return pic;
        }

        public String getShowtime() {
            return showtime;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }
    }
}
