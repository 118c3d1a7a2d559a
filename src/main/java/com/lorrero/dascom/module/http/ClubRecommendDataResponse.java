/*
 * Holds a title and a list of InfoBean entries, each pairing three share values (url, info, image)
 * with three recommend values (url, image, title). Accessors only store and return references
 * without checks, so any unset field reads as null.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class ClubRecommendDataResponse {

    private String title;
    private List<InfoBean> info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * These six field names begin with capital letters while the accessors use the usual
         * getShareUrl form; code that reads fields by name sees the capitalized forms.
         */
        private String ShareUrl;
        private String RecommendUrl;
        private String ShareInfo;
        private String RecommendImg;
        private String RecommendTitle;
        private String ShareImg;

        public String getShareImg() {
            return ShareImg;
        }

        public void setShareImg(String ShareImg) {
            this.ShareImg = ShareImg;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getShareInfo() {
            return ShareInfo;
        }

        public void setShareInfo(String ShareInfo) {
            this.ShareInfo = ShareInfo;
        }

        public String getRecommendTitle() {
            return RecommendTitle;
        }

        public void setRecommendTitle(String RecommendTitle) {
            this.RecommendTitle = RecommendTitle;
        }

        public String getRecommendUrl() {
            return RecommendUrl;
        }

        public void setRecommendUrl(String RecommendUrl) {
            this.RecommendUrl = RecommendUrl;
        }

        public String getRecommendImg() {
            return RecommendImg;
        }

        public void setRecommendImg(String RecommendImg) {
            this.RecommendImg = RecommendImg;
        }
    }
}
