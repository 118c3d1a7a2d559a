package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getExamineMemberData.
 */
public class ExamineMemberListResponse {
    private int usercount;

    public int getUsercount() {
        return usercount;
    }
}
