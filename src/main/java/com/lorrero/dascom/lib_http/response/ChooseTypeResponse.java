/*
 * Holds five String fields behind getters and setters, created through the implicit no-argument
 * constructor with every field null. toString prints all five in declaration order.
 */
package com.lorrero.dascom.lib_http.response;

public class ChooseTypeResponse {

    private String goodtype;
    private String image;
    /**
     * goodprice and goodsnum are text, so totals need a parse first, and a blank or non-numeric
     * value fails at the caller.
     */
    private String goodprice;
    private String goodsnum;
    private String goodtypeid;

    public String getGoodtype() {
        return goodtype;
    }

    public void setGoodtype(String goodtype) {
        this.goodtype = goodtype;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getGoodtypeid() {
        return goodtypeid;
    }

    public void setGoodtypeid(String goodtypeid) {
        this.goodtypeid = goodtypeid;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example goodtype='null'.
        return "ChooseTypeResponse{" +
                "goodtype='" + goodtype + '\'' +
                ", image='" + image + '\'' +
                ", goodprice='" + goodprice + '\'' +
                ", goodsnum='" + goodsnum + '\'' +
                ", goodtypeid='" + goodtypeid + '\'' +
                '}';
    }
}
