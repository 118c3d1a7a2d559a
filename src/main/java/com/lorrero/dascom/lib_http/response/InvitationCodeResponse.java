package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.userInvitationCode.
 */
public class InvitationCodeResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
