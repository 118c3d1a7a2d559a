package com.lorrero.dascom.lib_http.response.train;

/**
 * Data of the answer to Api.cancelCampCustomize.
 */
public class CancelCampCustomize {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
