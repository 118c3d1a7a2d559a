package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getCompeteMemberData.
 */
public class CompeteMemberListResponse {
    private int usercount;

    public int getUsercount() {
        return usercount;
    }
}
