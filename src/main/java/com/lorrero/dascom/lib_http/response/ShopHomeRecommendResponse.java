/*
 * Holds a list of recommended goods, each with ids, name, picture, price text and a nested
 * RedutionBean. Getters only, so values come from reflection such as a JSON parser; a getter
 * returns the stored reference, so list changes by a caller show up here.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getShopHomeRecommend.
 */
public class ShopHomeRecommendResponse {
    private List<RecommendListBean> recommendList;

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public static class RecommendListBean {
        private String goodsId;
        private String goodsName;
        private String goodsPicUrl;
        /**
         * Price as text; compare it with yhprice only after parsing both, since string order
         * differs from number order.
         */
        private String goodsPrice;
        /**
         * A nested object that stays null when not filled, so callers must check it before calling
         * getType or getYhprice.
         */
        private RedutionBean redution;
        private String storageId;
        private String storeId;

        public String getGoodsId() {
            return goodsId;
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

        public RedutionBean getRedution() {
            return redution;
        }

        public String getStorageId() {
            return storageId;
        }

        public String getStoreId() {
            return storeId;
        }

        public static class RedutionBean {
            /**
             * Defaults to 0 when not filled.
             */
            private int type;
            private String yhprice;

            public int getType() {
                return type;
            }

            public String getYhprice() {
                return yhprice;
            }
        }
    }
}
