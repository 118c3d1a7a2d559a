/*
 * Holds three read-only Strings, first, second and imgUrl, which stay null unless filled when the
 * data is read.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getRanking.
 */
public class RankingResponse {
    private String first;
    private String imgUrl;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSecond() {
        return second;
    }
}
