package com.lorrero.dascom.lib_http.response.wxresponse;

/**
 * Data of the answer to Api.getIsBind.
 */
public class AccountBind {
    public String accessToken;
    public String state;
    private String userid;

    public String getUserid() {
        return userid;
    }
}
