package com.lorrero.dascom.lib_http.response;

/**
 * A checked cart line as the reduction/coupon request sends it: store, price and count.
 */
public class ShopCarRedutionsBean {
    private String storeId;
    private String price;
    private String goodsNum;

    public ShopCarRedutionsBean(String storeId, String price, String goodsNum) {
        this.storeId = storeId;
        this.price = price;
        this.goodsNum = goodsNum;
    }
}
