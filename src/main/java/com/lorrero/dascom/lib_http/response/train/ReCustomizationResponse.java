package com.lorrero.dascom.lib_http.response.train;

/**
 * Data of the answer to Api.reCustomization.
 */
public class ReCustomizationResponse {
    private String addTips;
    private String flag;

    public String getAddTips() {
        return addTips;
    }

    public String getFlag() {
        return flag;
    }
}
