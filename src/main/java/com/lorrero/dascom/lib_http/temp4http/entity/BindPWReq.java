/*
 * Holds only a result code and a response message, both read-only.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BindPWReq {
    private String respMsg;
    private String resultCode;

    public String getRespMsg() {
        return respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }
}
