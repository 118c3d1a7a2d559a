/*
 * Holds one typed section, advacelist, with a getter, and keeps every other section as an untyped
 * list of maps, plus two strings, none of them with a getter.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getCompeteData. The competition page stores it as JSON and reads the
 * sections back by name, so every section the page shows is kept here as it came.
 */
public class CompeteDataResponse {
    /**
     * Null when the answer has no advacelist.
     */
    private List<AdvacelistBean> advacelist;
    /**
     * These sections, and compress and description, have no getters; they are kept only so that
     * turning the bean back into JSON writes them out for the page to read by name.
     */
    private List<Map<String, Object>> myRace;
    private List<Map<String, Object>> actdynamic;
    private List<Map<String, Object>> photowall;
    private List<Map<String, Object>> actvote;
    private List<Map<String, Object>> grouplist;
    private List<Map<String, Object>> officialevent;
    private List<Map<String, Object>> integralshop;
    private List<Map<String, Object>> article;
    private List<Map<String, Object>> articleStar;
    private List<Map<String, Object>> articleMem;
    private String compress;
    private String description;

    public List<AdvacelistBean> getAdvacelist() {
        return advacelist;
    }

    /**
     * One entry of advacelist; jumptype and isShare are strings, so any choice made on them
     * compares text.
     */
    public static class AdvacelistBean {
        private String address;
        private String goodsId;
        private String isShare;
        private String jumptype;
        private String shareImg;
        private String shareInfo;
        private String shareUrl;
        private String url;

        public String getAddress() {
            return address;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getJumptype() {
            return jumptype;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareInfo() {
            return shareInfo;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
