package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getSignState.
 */
public class CoinSignState {
    private String presentnums;
    private Integer status;

    public String getPresentnums() {
        return presentnums;
    }

    public Integer getStatus() {
        return status;
    }
}
