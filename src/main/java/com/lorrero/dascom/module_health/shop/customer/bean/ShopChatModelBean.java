package com.lorrero.dascom.module_health.shop.customer.bean;

import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;

/**
 * One row of the shop's customer service chat: the message, and whether a time header is shown
 * above it (showTime 0 shows it, 1 hides it).
 */
public class ShopChatModelBean {
    private int showTime;
    private ShopCustomerServiceBean serviceBean;

    public ShopChatModelBean(int showTime, ShopCustomerServiceBean serviceBean) {
        this.showTime = showTime;
        this.serviceBean = serviceBean;
    }

    public int getShowTime() {
        return showTime;
    }

    public ShopCustomerServiceBean getServiceBean() {
        return serviceBean;
    }
}
