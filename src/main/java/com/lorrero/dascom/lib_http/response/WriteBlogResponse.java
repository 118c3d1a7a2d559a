package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.WriteBlog.
 */
public class WriteBlogResponse {
    private String respMsg;
    private String resultCode;

    public String getRespMsg() {
        return respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }
}
