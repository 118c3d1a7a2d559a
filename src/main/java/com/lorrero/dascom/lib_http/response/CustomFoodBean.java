/*
 * Holds nine String fields for one food entry, set together by the only constructor and then
 * readable or replaceable one at a time. The constructor takes them in this order: foodId,
 * foodName, foodPicUrl, foodUrl, foodKcal, unitWeight, unitKcal, unitKgKcal, iscustomize. Every
 * parameter is a String, so swapped arguments still compile, and the order at each call site must
 * be checked by hand.
 */
package com.lorrero.dascom.lib_http.response;

//添加自定义食物需要POST的json格式
public class CustomFoodBean {
    private String foodId;
    private String foodName;
    private String foodPicUrl;
    private String foodUrl;
    /**
     * The calorie and weight values are text. A caller that derives one from another, such as
     * scaling unitKcal by a weight, must parse them first, and a null or blank value fails at that
     * parse.
     */
    private String foodKcal;
    private String unitWeight;
    private String unitKcal;
    private String unitKgKcal;
    /**
     * iscustomize is a String, so it is compared as text rather than as a boolean.
     */
    private String iscustomize;

    public CustomFoodBean(String foodId, String foodName, String foodPicUrl, String foodUrl, String foodKcal, String unitWeight, String unitKcal, String unitKgKcal, String iscustomize) {
        this.foodId = foodId;
        this.foodName = foodName;
        this.foodPicUrl = foodPicUrl;
        this.foodUrl = foodUrl;
        this.foodKcal = foodKcal;
        this.unitWeight = unitWeight;
        this.unitKcal = unitKcal;
        this.unitKgKcal = unitKgKcal;
        this.iscustomize = iscustomize;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodPicUrl() {
        return foodPicUrl;
    }

    public void setFoodPicUrl(String foodPicUrl) {
        this.foodPicUrl = foodPicUrl;
    }

    public String getFoodUrl() {
        return foodUrl;
    }

    public void setFoodUrl(String foodUrl) {
        this.foodUrl = foodUrl;
    }

    public String getFoodKcal() {
        return foodKcal;
    }

    public void setFoodKcal(String foodKcal) {
        this.foodKcal = foodKcal;
    }

    public String getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitKcal() {
        return unitKcal;
    }

    public void setUnitKcal(String unitKcal) {
        this.unitKcal = unitKcal;
    }

    public String getUnitKgKcal() {
        return unitKgKcal;
    }

    public void setUnitKgKcal(String unitKgKcal) {
        this.unitKgKcal = unitKgKcal;
    }

    public String getIscustomize() {
        return iscustomize;
    }

    public void setIscustomize(String iscustomize) {
        this.iscustomize = iscustomize;
    }
}
