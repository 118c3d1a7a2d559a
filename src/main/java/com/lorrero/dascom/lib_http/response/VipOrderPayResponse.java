/*
 * Result of creating a VIP order: orderNo, the same field UserVipBody takes as orderNo, and
 * payParams as one String.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.userVipOrderCreatePay.
 */
public class VipOrderPayResponse {
    private String orderNo;
    private String payParams;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayParams() {
        return payParams;
    }
}
