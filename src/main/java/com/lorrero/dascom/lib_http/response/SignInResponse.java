package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.doSignIn.
 */
public class SignInResponse {
    private String coin;

    public String getCoin() {
        return coin;
    }
}
