/*
 * Holds a single resultCode string, read through its getter only.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class UploadRecipeResp {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
