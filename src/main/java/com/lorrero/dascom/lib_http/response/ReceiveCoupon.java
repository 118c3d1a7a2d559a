package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getAllGoodsTicket, Api.receiveCoupon, Api.newProvider.
 */
public class ReceiveCoupon {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
