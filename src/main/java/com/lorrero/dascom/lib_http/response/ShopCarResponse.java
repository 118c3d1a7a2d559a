/*
 * Holds a cart as two lists, goods and invalid goods, plus a separate invalidNumber count. Goods
 * entries are flat, one per goods item, with the store id carried on each item. Only a few goods
 * fields have setters (check, couponPrice, goodsNum, isdec), so those are the values code can
 * change in place; invalid entries are read-only.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getShopCarListData.
 */
public class ShopCarResponse {
    private List<GoodsListBean> goodsList;
    private List<InvalidListBean> invalidList;
    /**
     * Kept apart from invalidList and never derived from it here, so it need not equal
     * invalidList.size().
     */
    private int invalidNumber;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<InvalidListBean> getInvalidList() {
        return invalidList;
    }

    public int getInvalidNumber() {
        return invalidNumber;
    }

    public static class GoodsListBean {
        private String canBuy;
        /**
         * Primitive boolean, false until setCheck is called or a value is filled in, so every item
         * starts unchecked.
         */
        private boolean check;
        private String color;
        /**
         * couponPrice and price are Strings, so any sum over checked items needs them parsed as
         * numbers first.
         */
        private String couponPrice;
        private String desc;
        private String goodsChannel;
        private String goodsId;
        private String goodsNum;
        /**
         * Spelled isdec here but isDec in ShopCarResponse2's ListsBean, so accessors differ
         * between the two types: getIsdec here, getIsDec there.
         */
        private String isdec;
        private String picUrl;
        private String price;
        private String storeId;
        private String tips;
        private String tipsDesc;

        public String getCanBuy() {
            return canBuy;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getColor() {
            return color;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoodsChannel() {
            return goodsChannel;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getIsdec() {
            return isdec;
        }

        public void setIsdec(String isdec) {
            this.isdec = isdec;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getTips() {
            return tips;
        }

        public String getTipsDesc() {
            return tipsDesc;
        }
    }

    /**
     * Invalid goods carry an invalidTag but no count, name or buy state, unlike the goods entries.
     */
    public static class InvalidListBean {
        private String color;
        private String desc;
        private String goodsId;
        private String invalidTag;
        private String picUrl;
        private String price;
        private String storeId;

        public String getColor() {
            return color;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getInvalidTag() {
            return invalidTag;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getStoreId() {
            return storeId;
        }
    }
}
