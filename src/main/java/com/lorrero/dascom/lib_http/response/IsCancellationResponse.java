/*
 * Holds the answer to Api.getIsCancellation: an int data value, which reads 0 when absent, beside
 * respMsg and resultCode kept as text.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getIsCancellation.
 */
public class IsCancellationResponse {
    private int data;
    private String respMsg;
    private String resultCode;

    public int getData() {
        return data;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }
}
