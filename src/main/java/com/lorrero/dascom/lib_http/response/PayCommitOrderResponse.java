package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.sportCommitOrder, Api.getActiveCommitOrder, Api.payCommitOrder.
 */
public class PayCommitOrderResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}
