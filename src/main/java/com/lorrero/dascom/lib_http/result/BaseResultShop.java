package com.lorrero.dascom.lib_http.result;

/**
 * Envelope of the shop server's answers: status ("0000" on success), info and data.
 */
public class BaseResultShop<T> {
    private String status;
    private String info;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
