/*
 * Serializable bean holding a result code and a URL as Strings. Both are null until their setters
 * are called.
 */
package com.lorrero.dascom.discovery.entity;

import java.io.Serializable;

public class IBeaconResultEntity implements Serializable {

    private String resultCode;
    private String url;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
