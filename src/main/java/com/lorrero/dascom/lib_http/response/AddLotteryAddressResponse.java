package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.addLotteryAddress.
 */
public class AddLotteryAddressResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
