package com.lorrero.dascom.lib_http.result;

/**
 * Carries a server failure as one message "message#code", which CallBack splits on "#".
 */
public class ApiException extends RuntimeException {

    public ApiException(String resultCode, String errorMeg) {
        super(errorMeg + "#" + resultCode);
    }
}
