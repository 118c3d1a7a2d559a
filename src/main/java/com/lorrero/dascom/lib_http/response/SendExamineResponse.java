package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.sendExamineRequest.
 */
public class SendExamineResponse {
    private int flag;

    public int getFlag() {
        return flag;
    }
}
