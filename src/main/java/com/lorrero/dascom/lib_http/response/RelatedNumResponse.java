package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getRelatedNum.
 */
public class RelatedNumResponse {
    private String number;

    public String getNumber() {
        return number;
    }
}
