/*
 * Wraps a list of GoodsListBean entries, each a plain holder for a good's link, name, colour,
 * prices, id, count and store id. getGoodsList returns the stored list itself, so changes made
 * through it alter this object.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 *
 * @description ：订单评价响应类
 */
public class OrderEvaluateResponse {

    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {
        private String goodurl;
        private String goodsname;
        private String goodColor;
        /**
         * healthcurrency and goodprice are Strings, so any sum or comparison needs parsing, which
         * fails on null or non-numeric text.
         */
        private String healthcurrency;
        private String goodprice;
        private String goodid;
        /**
         * goodCount is a primitive int, unlike the String fields around it. It reads 0 until set
         * rather than null, so an unset count cannot be told apart from an explicit zero.
         */
        private int goodCount;
        private String storeId;


        public String getGoodurl() {
            return goodurl;
        }

        public void setGoodurl(String goodurl) {
            this.goodurl = goodurl;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodColor() {
            return goodColor;
        }

        public void setGoodColor(String goodColor) {
            this.goodColor = goodColor;
        }

        public String getHealthcurrency() {
            return healthcurrency;
        }

        public void setHealthcurrency(String healthcurrency) {
            this.healthcurrency = healthcurrency;
        }

        public String getGoodprice() {
            return goodprice;
        }

        public void setGoodprice(String goodprice) {
            this.goodprice = goodprice;
        }

        public String getGoodid() {
            return goodid;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
