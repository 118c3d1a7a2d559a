/*
 * Holds the answer to Api.getHealthCurrencyListData as a list of recommended goods, each with a
 * code, name, picture URL and two amounts held as text.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getHealthCurrencyListData.
 */
public class HealthCurrencyListResponse {
    private List<RecommendListBean> recommendList;

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public static class RecommendListBean {
        private String goodsCode;
        /**
         * Both goodsCurrency and goodsPrice are text, so arithmetic on them needs a parse, and
         * with Integer or Double parsing a null or non-numeric value throws.
         */
        private String goodsCurrency;
        private String goodsName;
        private String goodsPicUrl;
        private String goodsPrice;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsCurrency() {
            return goodsCurrency;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
