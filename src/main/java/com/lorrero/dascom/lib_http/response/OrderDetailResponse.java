/*
 * Wraps one order in OrderInfoBean, which holds consignee, price, state and payment fields plus a
 * list of goods entries. All prices and counts are strings, including goodsTotalPrice,
 * goodsFreight and orderFinalPrice, so any sum needs each value parsed first. fpid is the only int
 * and payWays the only list of numbers. Nothing has a setter.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.orderInfo.
 */
public class OrderDetailResponse {
    /**
     * getOrderInfo returns null when no order block was set, so reading any order field needs that
     * check first.
     */
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        private String addTime;
        private String alterPrice;
        private String consigneeAddress;
        private String consigneeName;
        private String consigneePhone;
        private String evaluateState;
        /**
         * fpid is an int, so an absent fpid reads as 0, while fpname, a String, reads as null.
         */
        private int fpid;
        private String fpname;
        private String fullRreduction;
        private String goodsCoupons;
        private String goodsFreight;
        private List<GoodsListBean> goodsList;
        private String goodsTotalPrice;
        private String hint;
        private String information;
        private String isapply;
        /**
         * orderFinalPrice arrives as its own string. Nothing here checks it against
         * goodsTotalPrice, goodsFreight, goodsCoupons or fullRreduction.
         */
        private String orderFinalPrice;
        private String orderId;
        private String orderState;
        private String payType;
        /**
         * Each element is an Integer and may be null, and unboxing a null element into an int
         * throws NullPointerException.
         */
        private List<Integer> payWays;
        /**
         * remainTime is text, so counting it down needs a parse: "120" must become 120 before
         * anything is subtracted.
         */
        private String remainTime;
        private String totalHealthCurrency;
        private String virtual;

        public String getAddTime() {
            return addTime;
        }

        public String getAlterPrice() {
            return alterPrice;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getEvaluateState() {
            return evaluateState;
        }

        public int getFpid() {
            return fpid;
        }

        public String getFpname() {
            return fpname;
        }

        public String getFullRreduction() {
            return fullRreduction;
        }

        public String getGoodsCoupons() {
            return goodsCoupons;
        }

        public String getGoodsFreight() {
            return goodsFreight;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public String getHint() {
            return hint;
        }

        public String getInformation() {
            return information;
        }

        public String getIsapply() {
            return isapply;
        }

        public String getOrderFinalPrice() {
            return orderFinalPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getPayType() {
            return payType;
        }

        public List<Integer> getPayWays() {
            return payWays;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public String getTotalHealthCurrency() {
            return totalHealthCurrency;
        }

        public String getVirtual() {
            return virtual;
        }

        public static class GoodsListBean {
            private String goodsColor;
            /**
             * goodsCount and goodsPrice are strings, so a line total such as count "2" times price
             * "19.90" needs both parsed, giving 39.80.
             */
            private String goodsCount;
            private String goodsId;
            private String goodsName;
            private String goodsPrice;
            private String goodsUrl;
            /**
             * Each item has its own healthCurrency beside the order's totalHealthCurrency. Both
             * are text, and nothing here reconciles them.
             */
            private String healthCurrency;
            private String storeId;

            public String getGoodsColor() {
                return goodsColor;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public String getHealthCurrency() {
                return healthCurrency;
            }

            public String getStoreId() {
                return storeId;
            }
        }
    }
}
