/*
 * Holds a medal's image, message, name and renown as Strings, plus an int type that reads 0 when
 * no value is filled in.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.stepRankBannerDetail.
 */
public class RenownMedalDetailResponse {
    private String img;
    private String msg;
    private String name;
    private String renown;
    private int type;

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getRenown() {
        return renown;
    }

    public int getType() {
        return type;
    }
}
