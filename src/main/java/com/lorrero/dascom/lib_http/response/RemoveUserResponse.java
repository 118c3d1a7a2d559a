package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.removeUserRequest.
 */
public class RemoveUserResponse {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
