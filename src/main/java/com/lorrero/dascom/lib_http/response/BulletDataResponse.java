package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.bulletScreenIndex.
 */
public class BulletDataResponse {
    private String content;
    private String userid;

    public String getContent() {
        return content;
    }

    public String getUserid() {
        return userid;
    }
}
