package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getOnlinePoint.
 */
public class OnlinePoint {
    private String description;
    private String img;

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }
}
