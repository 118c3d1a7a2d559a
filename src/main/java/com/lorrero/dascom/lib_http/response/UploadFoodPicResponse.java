package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.uploadFeedbackPic, Api.uploadFoodPic.
 */
public class UploadFoodPicResponse {
}
