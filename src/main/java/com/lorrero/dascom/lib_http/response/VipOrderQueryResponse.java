package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.userVipOrderQuery.
 */
public class VipOrderQueryResponse {
    private String tradeStateDesc;

    public String getTradeStateDesc() {
        return tradeStateDesc;
    }
}
