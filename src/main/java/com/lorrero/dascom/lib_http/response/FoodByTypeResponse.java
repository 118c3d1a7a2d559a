package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getFoodByType: one food, all fields text. The diet screens read it as a
 * map (the add-food dialog's keys), so it has no getters.
 */
public class FoodByTypeResponse {
    private String foodId;
    private String foodName;
    private String foodKcal;
    private String foodPicUrl;
    private String foodUrl;
    private String foodUnit;
    private String unitWeight;
    private String unitKgKcal;
    private String iscustomize;
}
