package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getCustomizeTip.
 */
public class CustomizeTipResponse {
    private String cid;
    private String tip;

    public String getCid() {
        return cid;
    }

    public String getTip() {
        return tip;
    }
}
