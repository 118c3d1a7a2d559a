/*
 * Holds one goods entry: id, name, picture address, tag, type, a coin amount and a price, every
 * field as text with no setters.
 */
package com.lorrero.dascom.lib_http.response.shop;

/**
 * Data of the answer to Api.shopGoodsMore.
 */
public class ShoppingGoodsMoreResponse {
    /**
     * The coin amount and price are Strings, so arithmetic on them needs parsing, and a null must
     * be checked first.
     */
    private String goodcoins;
    private String goodprice;
    private String goodsId;
    private String goodsName;
    private String goodsPicUrl;
    private String goodsTag;
    private String goodsType;

    public String getGoodcoins() {
        return goodcoins;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public String getGoodsId() {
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

    public String getGoodsType() {
        return goodsType;
    }
}
