package com.lorrero.dascom.module_health.shop.entity;

import java.util.List;

/**
 * What the cart's coupon detail shows: the pictures of the checked goods, their total before
 * discounts, and the full-reduction and coupon amounts taken off it.
 */
public class ShopCarCouponDetailBean {

    private List<String> imgArr;
    private String totalPrice;
    private String fulldecamounts;
    private String ticketdecamounts;

    public List<String> getImgArr() {
        return imgArr;
    }

    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFulldecamounts() {
        return fulldecamounts;
    }

    public void setFulldecamounts(String fulldecamounts) {
        this.fulldecamounts = fulldecamounts;
    }

    public String getTicketdecamounts() {
        return ticketdecamounts;
    }

    public void setTicketdecamounts(String ticketdecamounts) {
        this.ticketdecamounts = ticketdecamounts;
    }
}
