package com.lorrero.dascom.lib_http.response.device;

/**
 * Data of the answer to Api.deleteTempera, Api.getIsFriend.
 */
public class TempDelete {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
