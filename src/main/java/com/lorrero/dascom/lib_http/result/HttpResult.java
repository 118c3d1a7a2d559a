package com.lorrero.dascom.lib_http.result;

import java.util.List;

/**
 * Envelope whose data is a list: resultCode ("0000" on success), respMsg and data.
 */
public class HttpResult<T> {
    private String resultCode;
    private String respMsg;
    private List<T> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public List<T> getData() {
        return data;
    }
}
