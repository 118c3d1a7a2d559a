package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.modifyBloodInfo.
 */
public class ModifyBloodInfoResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
