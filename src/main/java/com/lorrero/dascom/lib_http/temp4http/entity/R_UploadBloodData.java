/*
 * Holds a resultCode string and a url string, each with a getter and a setter; both stay null
 * until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class R_UploadBloodData {
    private String resultCode;
    private String url;

    public String getResultCode() {
        return resultCode;
    }

    public String getUrl() {
        return url;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
