/*
 * Holds a cart split into three lists: goods groups, invalid goods and other goods. Each goods
 * group has a tag, a type and its own list of items, and only the items are mutable, through
 * setters for check, allPrice, couponPrice, cutPrice, goodsNum, isCoupon and isDec.
 * ShopCarGoodBean's lists field uses this same item type, so a list taken from getLists can be
 * stored there and its items then change for both holders. Invalid and other entries are read-only
 * and carry coin and goodsName, which the item type lacks.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getShopCarData.
 */
public class ShopCarResponse2 {
    private List<GoodsListBean> goodsList;
    private List<InvalidListBean> invalidList;
    private List<OthersListBean> othersList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<InvalidListBean> getInvalidList() {
        return invalidList;
    }

    public List<OthersListBean> getOthersList() {
        return othersList;
    }

    public static class GoodsListBean {
        /**
         * Items of the group; getLists returns this list itself, not a copy.
         */
        private List<ListsBean> lists;
        /**
         * tag and type are Strings with names matching ShopCarGoodBean's tag and type fields.
         */
        private String tag;
        private String type;

        public List<ListsBean> getLists() {
            return lists;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        /**
         * One cart item; every price-like field (allPrice, couponPrice, cutPrice, price) and the
         * count goodsNum are Strings, so arithmetic needs them parsed first and setters store
         * whatever text is given.
         */
        public static class ListsBean {
            private String allPrice;
            private String canBuy;
            /**
             * Primitive boolean that starts false, so items are unchecked until setCheck(true).
             */
            private boolean check;
            private String color;
            private String couponPrice;
            private String cutPrice;
            private String desc;
            private String goodsId;
            private String goodsNum;
            /**
             * isCoupon is an int, unlike the String fields beside it, so it reads 0 when never set
             * and is compared as a number.
             */
            private int isCoupon;
            /**
             * The capital D makes the accessors getIsDec and setIsDec, which differ from getIsdec
             * on ShopCarResponse.GoodsListBean.
             */
            private String isDec;
            private String picUrl;
            private String price;
            private String storeId;

            public String getAllPrice() {
                return allPrice;
            }

            public void setAllPrice(String allPrice) {
                this.allPrice = allPrice;
            }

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

            public String getCutPrice() {
                return cutPrice;
            }

            public void setCutPrice(String cutPrice) {
                this.cutPrice = cutPrice;
            }

            public String getDesc() {
                return desc;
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

            public int getIsCoupon() {
                return isCoupon;
            }

            public void setIsCoupon(int isCoupon) {
                this.isCoupon = isCoupon;
            }

            public String getIsDec() {
                return isDec;
            }

            public void setIsDec(String isDec) {
                this.isDec = isDec;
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

    /**
     * Invalid entry with coin, goodsName and goodsNum, fields ShopCarResponse's invalid entry does
     * not have, and no invalidTag.
     */
    public static class InvalidListBean {
        private String coin;
        private String color;
        private String desc;
        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String picUrl;
        private String price;
        private String storeId;

        public String getCoin() {
            return coin;
        }

        public String getColor() {
            return color;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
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

    /**
     * Same field names as ShopCarGoodBean's goods-level fields, coin and goodsName included, but
     * read-only here; copying one into a ShopCarGoodBean means calling each matching setter.
     */
    public static class OthersListBean {
        private String canBuy;
        private String coin;
        private String color;
        private String desc;
        private String goodsChannel;
        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String picUrl;
        private String price;
        private String storeId;
        private String tips;
        private String tipsDesc;

        public String getCanBuy() {
            return canBuy;
        }

        public String getCoin() {
            return coin;
        }

        public String getColor() {
            return color;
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

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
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
}
