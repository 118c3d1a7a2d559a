/*
 * Carries a list of articles with only an id, picture link, title and link.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getMoreNews, Api.getMoreArt.
 */
public class ArticleMoreResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A smaller shape than ArticleListResponse.ListBean, with no description or posttime; the two
     * types are separate and not interchangeable.
     */
    public static class ListBean {
        private String aid;
        private String picurl;
        private String title;
        private String url;

        public String getAid() {
            return aid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
