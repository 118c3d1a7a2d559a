/*
 * Groups the shop home page into six lists of item beans plus three values kept as strings. The
 * top-level getters hand back the stored lists and strings directly, so a caller that changes a
 * returned list changes this object. No member has a setter or a constructor, so values come only
 * from reflection such as a JSON parser. A field that is never filled stays null, and an int or
 * long field stays 0.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getShopHomePage.
 */
public class ShopHomePageResponse {
    private List<AdvertListBean> advertList;
    /**
     * Kept as a String, not a number, so a caller must parse it before any arithmetic;
     * Integer.parseInt on a null or non-numeric value throws NumberFormatException.
     */
    private String cartNumber;
    private List<CategoryRecBean> categoryRec;
    private List<DiscountListBean> discountList;
    private List<OptimizationListBean> optimizationList;
    private List<SelectedListBean> selectedList;
    private List<TimeLimitListBean> timeLimitList;
    /**
     * Also text, like cartNumber and waitReceivingNumber; all three need parsing before use as
     * numbers.
     */
    private String waitPayNumber;
    private String waitReceivingNumber;

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public String getCartNumber() {
        return cartNumber;
    }

    public List<CategoryRecBean> getCategoryRec() {
        return categoryRec;
    }

    public List<DiscountListBean> getDiscountList() {
        return discountList;
    }

    public List<OptimizationListBean> getOptimizationList() {
        return optimizationList;
    }

    public List<SelectedListBean> getSelectedList() {
        return selectedList;
    }

    public List<TimeLimitListBean> getTimeLimitList() {
        return timeLimitList;
    }

    public String getWaitPayNumber() {
        return waitPayNumber;
    }

    public String getWaitReceivingNumber() {
        return waitReceivingNumber;
    }

    /**
     * Has the same four fields with the same types as OptimizationListBean, yet the two are
     * separate classes, so one cannot be passed where the other is expected without copying.
     */
    public static class AdvertListBean {
        private String goodsId;
        private String nextPageUrl;
        private String picUrl;
        /**
         * An int, so it reads 0 when not filled, and that looks the same as a 0 that was actually
         * sent.
         */
        private int type;

        public String getGoodsId() {
            return goodsId;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * isCurrency is a String rather than a boolean, so callers compare its text instead of testing
     * a flag.
     */
    public static class CategoryRecBean {
        private String classifyId;
        private String iconPic;
        private String isCurrency;
        private String name;
        private String picUrl;

        public String getClassifyId() {
            return classifyId;
        }

        public String getIconPic() {
            return iconPic;
        }

        public String getIsCurrency() {
            return isCurrency;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * Unlike the other item beans here, it carries a label string but no price, no type and no
     * nextPageUrl.
     */
    public static class DiscountListBean {
        private String goodsId;
        private String goodsName;
        private String goodsPicUrl;
        private String label;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class OptimizationListBean {
        private String goodsId;
        private String nextPageUrl;
        private String picUrl;
        private int type;

        public String getGoodsId() {
            return goodsId;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * goodsId here is an int, while every other bean in this file that has a goodsId keeps it as a
     * String; code that handles items from several of these lists must convert one side.
     */
    public static class SelectedListBean {
        /**
         * Spelled goodprice, without the s used by the other goods fields; with a name-matching
         * parser, renaming this field changes which key fills it.
         */
        private String goodprice;
        private int goodsId;
        private String goodsName;
        private String goodsPicUrl;
        private String goodsTag;

        public String getGoodprice() {
            return goodprice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getGoodsTag() {
            return goodsTag;
        }
    }

    /**
     * The only bean here with a countdown and a state; its prices and discount are all text.
     */
    public static class TimeLimitListBean {
        /**
         * A long, so values past the int range still fit; it defaults to 0 when not filled, which
         * cannot be told from a countdown that reached zero.
         */
        private long countDown;
        private String goodsDetails;
        /**
         * goodsDiscount and goodsOriginalPrice are both strings, so any comparison or arithmetic
         * on them needs parsing first.
         */
        private String goodsDiscount;
        private String goodsId;
        private String goodsOriginalPrice;
        private String goodsPicUrl;
        private String goodsTag;
        /**
         * An int that defaults to 0 when not filled, which looks the same as a 0 that was actually
         * sent.
         */
        private int state;

        public long getCountDown() {
            return countDown;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public String getGoodsDiscount() {
            return goodsDiscount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsOriginalPrice() {
            return goodsOriginalPrice;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getGoodsTag() {
            return goodsTag;
        }

        public int getState() {
            return state;
        }
    }
}
