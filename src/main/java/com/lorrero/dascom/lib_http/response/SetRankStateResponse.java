package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.setRankStateRequest.
 */
public class SetRankStateResponse {
    private String state;

    public String getState() {
        return state;
    }
}
