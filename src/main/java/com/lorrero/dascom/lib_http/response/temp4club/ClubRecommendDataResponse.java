/*
 * Holds the club home-page recommendation response as a title and a list of InfoBean entries, one
 * per recommended item. Each entry carries share data, recommendation display data and jump data
 * as Strings. Accessors only read and write fields, and the list returned by getInfo is the stored
 * list itself. Two accessor pairs reach the same isshare field, and one field, operateid, is
 * public with no accessors.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;

/**俱乐部首页推荐返回数据
 */

public class ClubRecommendDataResponse {


    /**
     * title : 周运动
     * info : [{"jumptype":0,"isshare":1,"ShareImg":"333","RecommendTitle":"X先生的卖萌瞬间","goodsId":"750_0","RecommendUrl":"","RecommendImg":"","ShareInfo":"111","ShareUrl":"1111"}]
     */

    private String title;
    /**
     * Null until setInfo runs, so callers must guard before iterating.
     */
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

    /**
     * Static nested entry. Several fields start with a capital letter, matching the capitalised
     * keys in the sample, such as ShareImg and RecommendTitle, while others are lower case.
     * Renaming any of them changes which key they line up with. Values the sample shows as
     * numbers, such as isshare 1 and jumptype 0, are stored as Strings.
     */
    public static class InfoBean {
        /**
         * isshare : 1
         * ShareImg : 333
         * ShareInfo : 111111111
         * RecommendTitle : X先生的卖萌瞬间
         * RecommendImg :
         * goodsId : 750_0
         */
        private String aid;
        private String isshare;
        private String ShareImg;
        private String ShareUrl;
        private String ShareInfo;
        private String RecommendTitle;
        private String RecommendUrl;
        private String RecommendImg;
        private String goodsId;
        private String jumptype;
        private String accessUrl;
        /**
         * Public and without a getter or setter, so code reads and writes it directly, unlike
         * every other field in this entry.
         */
        public String operateid;


        /**
         * Reads isshare, the same field getIsshare reads. A value written through either setter is
         * seen through both getters.
         */
        public String getIsShare() {
            return isshare;
        }

        public void setIsShare(String isShare) {
            this.isshare = isShare;
        }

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

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getJumptype() {
            return jumptype;
        }

        public void setJumptype(String jumptype) {
            this.jumptype = jumptype;
        }

        /**
         * Second accessor pair for isshare, equivalent to getIsShare and setIsShare.
         */
        public String getIsshare() {
            return isshare;
        }

        public void setIsshare(String isshare) {
            this.isshare = isshare;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }
    }
}
