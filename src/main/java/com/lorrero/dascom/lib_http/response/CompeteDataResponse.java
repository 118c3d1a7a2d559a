package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getCompeteData.
 */
public class CompeteDataResponse {
    private List<AdvacelistBean> advacelist;

    public List<AdvacelistBean> getAdvacelist() {
        return advacelist;
    }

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
