package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getSugarAnalyseData.
 */
public class SugarAnalyseDataResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
