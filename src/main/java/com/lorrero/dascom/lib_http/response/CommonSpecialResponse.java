package com.lorrero.dascom.lib_http.response;

/**
 * The answer to Api.getVerifyCode (not wrapped in an envelope).
 */
public class CommonSpecialResponse {
    private String resultCode;
    private String respMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
