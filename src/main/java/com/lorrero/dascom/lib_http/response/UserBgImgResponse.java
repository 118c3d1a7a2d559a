package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.userBackgroundImage.
 */
public class UserBgImgResponse {
    private String ucavatar;

    public String getUcavatar() {
        return ucavatar;
    }
}
