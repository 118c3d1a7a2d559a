package com.lorrero.dascom.lib_http.result;

/**
 * Envelope of the server's JSON answers: resultCode ("0000" on success), respMsg and data.
 */
public class BaseResult<T> {
    public String resultCode;
    public String respMsg;
    public T data;

    public String getResultCode() {
        return resultCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public T getData() {
        return data;
    }
}
