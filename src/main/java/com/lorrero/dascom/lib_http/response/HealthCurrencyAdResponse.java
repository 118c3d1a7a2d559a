/*
 * Holds the answer to Api.getHealthCurrencyAdData: a list of ad entries, each with a goods id and
 * two URL strings, plus two text values.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getHealthCurrencyAdData.
 */
public class HealthCurrencyAdResponse {
    private List<AdvertListBean> advertList;
    /**
     * Public, unlike the list, so expireTip and remainCoin are read and written directly with no
     * getter.
     */
    public String expireTip;
    public String remainCoin;

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public static class AdvertListBean {
        private String goodsId;
        private String nextPageUrl;
        private String picUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
