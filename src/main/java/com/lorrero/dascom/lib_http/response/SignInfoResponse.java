/*
 * Pairs a num and a timestamp, both strings, set once by the constructor and read back through
 * getters.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getSignInfo.
 */
public class SignInfoResponse {
    private String num;
    private String timestamp;

    /**
     * Takes timestamp first and num second; both are Strings, so swapping the arguments compiles
     * and silently mixes them up.
     */
    public SignInfoResponse(String timestamp, String num) {
        this.timestamp = timestamp;
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
