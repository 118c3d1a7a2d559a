package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getLoginCaptcha.
 */
public class LoginCaptcha {
    private String code;

    public String getCode() {
        return code;
    }
}
