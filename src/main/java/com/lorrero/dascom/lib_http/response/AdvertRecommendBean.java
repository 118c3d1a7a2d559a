/*
 * Read-only advert record with a classify id, detail text, head and tail images and a title, all
 * Strings. It has no setters or defaults, so unset values read as null.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.advertRecommend.
 */
public class AdvertRecommendBean {
    private String classifyid;
    private String detailed;
    private String headimg;
    private String tailimg;
    private String title;

    public String getClassifyid() {
        return classifyid;
    }

    public String getDetailed() {
        return detailed;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTailimg() {
        return tailimg;
    }

    public String getTitle() {
        return title;
    }
}
