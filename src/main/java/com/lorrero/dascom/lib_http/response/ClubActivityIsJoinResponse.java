package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.ClubActivityIsJoin.
 */
public class ClubActivityIsJoinResponse {
    private String res;

    public String getRes() {
        return res;
    }
}
