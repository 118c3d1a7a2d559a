package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.isShowClothingWeight, Api.hideWeChatStep.
 */
public class ClothingWeightShow {
    private int status;

    public int getStatus() {
        return status;
    }
}
