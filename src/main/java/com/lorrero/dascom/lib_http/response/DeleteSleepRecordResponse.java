package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.deleteSleepData.
 */
public class DeleteSleepRecordResponse {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
