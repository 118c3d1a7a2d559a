/*
 * Holds the answer to Api.getShopListData as a list of goods entries, each carrying text values,
 * an int isseckill and an optional nested RedutionBean. Nothing here assigns any field, so each
 * field keeps its Java default (null for objects, 0 for int) until the object is filled from
 * outside. A getter returns that default when a value is absent.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getShopListData.
 */
public class GoodsListResponse {
    /**
     * Null rather than empty when never filled; getGoodslist returns this same list, not a copy,
     * so changes to it show up here.
     */
    private List<GoodslistBean> goodslist;

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public static class GoodslistBean {
        private String coin;
        private String goodsid;
        private String goodsname;
        private String goodsTag;
        private int isseckill;
        private String picurl;
        private String pirce;
        /**
         * Null when an entry has no such nested object, so getRedution().getYhprice() throws
         * unless the first call is checked.
         */
        private RedutionBean redution;
        private String storageId;
        private String storeId;
        private String unit;

        public String getCoin() {
            return coin;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsTag() {
            return goodsTag;
        }

        public int getIsseckill() {
            return isseckill;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPirce() {
            return pirce;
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

        public String getUnit() {
            return unit;
        }

        public static class RedutionBean {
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
