/*
 * Holds the order list of an orders answer: goodList is a list of orders, and each order carries
 * its own list of goods lines. Nothing in these classes assigns the fields except three setters on
 * an order, so any field the answer leaves out stays null, or 0 for the int fields. The outer
 * class and both nested classes implement Serializable, which Java serialization of the whole tree
 * needs, because a nested object that is not serializable would make writing it fail.
 */
package com.lorrero.dascom.lib_http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the answer to Api.Orders.
 */
public class AllOrderResponse implements Serializable {
    /**
     * May be null when the answer has no goodList, so callers must check before iterating.
     */
    private List<orderListBean> goodList;

    public List<orderListBean> getGoodList() {
        return goodList;
    }

    public static class orderListBean implements Serializable {
        /**
         * A boxed Long, so it is null when missing and unboxing it to long would throw.
         */
        private Long ctime;
        /**
         * evaluateState, orderState and orderId are the only fields with setters, so a caller can
         * change them in place on an order it holds.
         */
        private int evaluateState;
        private String freight;
        private List<GoodsDetailListBean> goodsDetailList;
        private String logisticsId;
        private String logisticsName;
        private String orderId;
        private int orderState;
        private List<Integer> payWays;
        private String remainTime;
        private String totalCount;
        /**
         * Counts and money values such as totalCount, totalPrice and freight are kept as strings,
         * so a caller doing arithmetic must parse them first.
         */
        private String totalPrice;
        private String virtual;

        public Long getCtime() {
            return ctime;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public String getFreight() {
            return freight;
        }

        public List<GoodsDetailListBean> getGoodsDetailList() {
            return goodsDetailList;
        }

        public String getLogisticsId() {
            return logisticsId;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public List<Integer> getPayWays() {
            return payWays;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getVirtual() {
            return virtual;
        }

        /**
         * One goods line of an order; every field, count and price included, is a string.
         */
        public static class GoodsDetailListBean implements Serializable {
            private String goodsColor;
            private String goodsCount;
            private String goodsHealthy;
            private String goodsId;
            private String goodsImage;
            private String goodsName;
            private String goodsPrice;
            private String storeId;

            public String getGoodsColor() {
                return goodsColor;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public String getGoodsHealthy() {
                return goodsHealthy;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getStoreId() {
                return storeId;
            }
        }
    }
}
