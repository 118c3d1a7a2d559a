package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.uploadFeedbackPic, Api.uploadFoodPic: the address the picture got.
 */
public class UploadFoodPicResponse {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }
}
