/*
 * Holds the result of an order submission as plain data. The outer object wraps one OrderInfoBean,
 * which carries price, freight, coupon, health-currency and consignee values as strings, plus a
 * nested list of GoodsListBean items. Each type is a mutable bean whose getters return exactly
 * what the matching setters stored, with no validation or derived values, so every String and List
 * field is null, and the int is 0, until set. All three classes implement Serializable, so an
 * instance can go through Java serialization as a whole as long as the List it holds is
 * serializable too.
 */
package com.lorrero.dascom.lib_http.response;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderResponse implements Serializable {
    /**
     * Null until setOrderInfo is called, so callers must check it before reading any nested field.
     */
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * Replaces the whole nested object; nothing from the previous OrderInfoBean is merged into the
     * new one.
     */
    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Amounts are kept as decimal text such as "0.05" and "0.00", as the sample above shows, so
     * any arithmetic needs parsing first, and the caller must handle a null or empty value before
     * parsing.
     */
    public static class OrderInfoBean implements Serializable {
        /**
         * currentHealthCurrency : 0.00
         * fullId :
         * goodsPrice : 0.05
         * goodsSpeFreight : 0.00
         * healthCurrency : 0.00
         * payDistribution : 微信支
         */

        private String currentHealthCurrency;
        /**
         * The sample shows fullId with no value, so callers should not assume a non-empty id even
         * when the object is filled.
         */
        private String fullId;
        /**
         * Kept apart from the per-item goodsPrice in GoodsListBean; nothing here sums the items or
         * checks them against this order-level figure.
         */
        private String goodsPrice;
        private String goodsSpeFreight;
        private String healthCurrency;
        private String payDistribution;
        /**
         * The consignee fields are independent strings; nothing ties consigneeAddressId to
         * consigneeAddress, so setting one leaves the others unchanged.
         */
        private String consigneeAddressId; //地址Id；
        private String consigneeAddress;//地址；
        private String consigneePhone;//电话；
        private String consigneeName;//名字；
        private String consigneePrefix;//前缀；
        /**
         * coupons and couponsId are separate strings; clearing one does not clear the other, so
         * both must be updated together to stay consistent.
         */
        private String coupons;//优惠券价格；
        private String couponsId;//优惠券id；
        private String fullRreduction;//满赠价格；；
        private String goodsFreight;//运费；
        private String information;//卖家留言；
        private String useHealthCurrency;//2使用健康币；
        private String virtual;//使用医联支付。
        /**
         * Stored as given, with no link enforced to canSubmit; a message can be present whatever
         * canSubmit holds.
         */
        private String errorMes;
        /**
         * A primitive int, so it reads 0 when never set, unlike the String fields, which read
         * null; callers cannot tell a missing value from an explicit 0.
         */
        private int canSubmit;
        /**
         * Null rather than empty when no list was set. The getter hands out this same list
         * reference, so changes made through it show up in this object.
         */
        private List<GoodsListBean> goodsList; //UpDataShopCar加入购物车-----购物车是否有产品；

        public String getGoodsSpeFreight() {
            return goodsSpeFreight;
        }

        public void setGoodsSpeFreight(String goodsSpeFreight) {
            this.goodsSpeFreight = goodsSpeFreight;
        }

        public int getCanSubmit() {
            return canSubmit;
        }

        public void setCanSubmit(int canSubmit) {
            this.canSubmit = canSubmit;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeAddressId() {
            return consigneeAddressId;
        }

        public void setConsigneeAddressId(String consigneeAddressId) {
            this.consigneeAddressId = consigneeAddressId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneePrefix() {
            return consigneePrefix;
        }

        public void setConsigneePrefix(String consigneePrefix) {
            this.consigneePrefix = consigneePrefix;
        }

        public String getCoupons() {
            return coupons;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }

        public String getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(String couponsId) {
            this.couponsId = couponsId;
        }

        public String getCurrentHealthCurrency() {
            return currentHealthCurrency;
        }

        public void setCurrentHealthCurrency(String currentHealthCurrency) {
            this.currentHealthCurrency = currentHealthCurrency;
        }

        public String getFullId() {
            return fullId;
        }

        public void setFullId(String fullId) {
            this.fullId = fullId;
        }

        /**
         * Field and accessors share the spelling fullRreduction; keep all three in step when
         * renaming any of them.
         */
        public String getFullRreduction() {
            return fullRreduction;
        }

        public void setFullRreduction(String fullRreduction) {
            this.fullRreduction = fullRreduction;
        }

        public String getGoodsFreight() {
            return goodsFreight;
        }

        public void setGoodsFreight(String goodsFreight) {
            this.goodsFreight = goodsFreight;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getHealthCurrency() {
            return healthCurrency;
        }

        public void setHealthCurrency(String healthCurrency) {
            this.healthCurrency = healthCurrency;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getPayDistribution() {
            return payDistribution;
        }

        public void setPayDistribution(String payDistribution) {
            this.payDistribution = payDistribution;
        }

        public String getUseHealthCurrency() {
            return useHealthCurrency;
        }

        public void setUseHealthCurrency(String useHealthCurrency) {
            this.useHealthCurrency = useHealthCurrency;
        }

        public String getVirtual() {
            return virtual;
        }

        public void setVirtual(String virtual) {
            this.virtual = virtual;
        }

        public String getErrorMes() {
            return errorMes;
        }

        public void setErrorMes(String errorMes) {
            this.errorMes = errorMes;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One item of the order. goodsNum is text like the sample's "3", so quantity checks need
         * Integer parsing, which throws on null or non-numeric input.
         */
        public static class GoodsListBean implements Serializable {
            /**
             * goodsName : 测试购物车
             * goodsNum : 3
             * goodsPrice : 0.03
             * goodsType : W
             * goodsUrl : 2016071600561
             * storeId : 平台自营
             * HealthPrice:健币值；
             */

            private String goodsName;
            private String goodsNum;
            private String goodsPrice;
            /**
             * The only capitalised field. Its setter assigns it without this. because the
             * parameter healthPrice differs from the field name in case, so the two names cannot
             * collide.
             */
            private String HealthPrice;
            private String goodsType;
            private String goodsUrl;
            private String storeId;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getHealthPrice() {
                return HealthPrice;
            }

            public void setHealthPrice(String healthPrice) {
                HealthPrice = healthPrice;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }
        }
    }
}
