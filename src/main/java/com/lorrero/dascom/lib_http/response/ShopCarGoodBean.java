/*
 * Holds one row of a cart list as a fully mutable bean: every field has a setter, so code can fill
 * a row field by field. It carries goods-level values with the same names as ShopCarResponse2's
 * item fields (price, goodsNum, storeId, color, picUrl, canBuy) together with the tag and type
 * names of ShopCarResponse2.GoodsListBean, a list of that type's items, and a map of
 * ShopCarRedutionsBean keyed by String.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.HashMap;
import java.util.List;

/**
 * One row of the shopping cart list (a store header, a goods group or an invalid goods row).
 */
public class ShopCarGoodBean {
    private String canBuy;
    /**
     * Declared as a concrete HashMap, not Map, so setChooseGoodsList accepts only a HashMap or
     * subclass; the map is stored by reference.
     */
    private HashMap<String,ShopCarRedutionsBean> chooseGoodsList;
    private String coin;
    private String color;
    private String desc;
    /**
     * Primitive int, so a row whose flag is never set reads 0.
     */
    private int flag;
    private String goodsChannel;
    private String goodsId;
    private String goodsName;
    private String goodsNum;
    /**
     * Items are ShopCarResponse2.GoodsListBean.ListsBean objects; setLists keeps the given list
     * reference, so setCheck or setGoodsNum on an item is also seen through any other holder of
     * that list.
     */
    private List<ShopCarResponse2.GoodsListBean.ListsBean> lists;
    private String picUrl;
    /**
     * price and goodsNum are Strings, so any total needs them parsed as numbers first.
     */
    private String price;
    private String storeId;
    private String tag;
    private String tips;
    private String tipsDesc;
    private String type;

    public String getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public HashMap<String,ShopCarRedutionsBean> getChooseGoodsList() {
        return chooseGoodsList;
    }

    public void setChooseGoodsList(HashMap<String,ShopCarRedutionsBean> chooseGoodsList) {
        this.chooseGoodsList = chooseGoodsList;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getGoodsChannel() {
        return goodsChannel;
    }

    public void setGoodsChannel(String goodsChannel) {
        this.goodsChannel = goodsChannel;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public List<ShopCarResponse2.GoodsListBean.ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ShopCarResponse2.GoodsListBean.ListsBean> lists) {
        this.lists = lists;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTipsDesc() {
        return tipsDesc;
    }

    public void setTipsDesc(String tipsDesc) {
        this.tipsDesc = tipsDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
