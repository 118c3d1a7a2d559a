package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.uploadWeight.
 */
public class UploadWeightResponse {
    private String res;

    public String getRes() {
        return res;
    }
}
