package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.deleteBodyRecord.
 */
public class DeleteBodyRecordResponse {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
