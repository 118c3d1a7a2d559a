/*
 * Holds a single resultCode string, with a getter and a setter; it is null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class R_WeightUploadData {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
