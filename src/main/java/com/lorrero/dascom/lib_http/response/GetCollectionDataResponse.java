/*
 * Holds a list of items with the same text fields as GetBloodArticleListResponse.ListBean plus a
 * description. Each nested ListBean is its own type, so one list cannot be passed where the other
 * is expected even though their shapes overlap.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getCollectionRequest.
 */
public class GetCollectionDataResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String aid;
        private String description;
        private String picurl;
        private String posttime;
        private String title;
        private String url;

        public String getAid() {
            return aid;
        }

        public String getDescription() {
            return description;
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
