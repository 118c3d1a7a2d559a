package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.BindingPhoneNum.
 */
public class BindingPhoneNumResponse {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
