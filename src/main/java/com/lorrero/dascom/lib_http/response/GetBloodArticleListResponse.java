/*
 * Holds a list of articles (aid, picture, time, title, link, all text) plus the sdrecord string
 * beside it. Nothing is computed, and getList returns the stored list itself, null until set.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getBloodArticleList.
 */
public class GetBloodArticleListResponse {
    private List<ListBean> list;
    /**
     * Held once at the top level rather than per article, so one value goes with the whole list.
     */
    private String sdrecord;

    public List<ListBean> getList() {
        return list;
    }

    public String getSdrecord() {
        return sdrecord;
    }

    public static class ListBean {
        private String aid;
        private String picurl;
        private String posttime;
        private String title;
        private String url;

        public String getAid() {
            return aid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPosttime() {
            return posttime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
