package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.operateOrder, Api.delCartGoods.
 */
public class MessageRespose {
    private String message;

    public String getMessage() {
        return message;
    }
}
