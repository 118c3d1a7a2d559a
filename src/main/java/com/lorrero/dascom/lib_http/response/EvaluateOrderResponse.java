package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.evaluateOrder.
 */
public class EvaluateOrderResponse {
    private String goodsHealthy;

    public String getGoodsHealthy() {
        return goodsHealthy;
    }
}
