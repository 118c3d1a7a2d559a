/*
 * Bundles one food entry as four Strings: an id, a quantity, an energy value and a customisation
 * flag. A single constructor sets them, and setters can change them later.
 */
package com.lorrero.dascom.lib_http.response;

public class PlateUpLoadFoodBean {

    /**
     * The only constructor takes all four values in declared order (foodId, num, kcal,
     * iscustomize). Swapping num and kcal still compiles, since all four parameters are Strings.
     */
    public PlateUpLoadFoodBean(String foodId, String num, String kcal, String iscustomize) {
        this.foodId = foodId;
        this.num = num;
        this.kcal = kcal;
        this.iscustomize = iscustomize;
    }

    /**
     * foodId : 5831f0e9a55c939e6c401e91
     * num : 45
     * kcal : 2157
     * iscustomize : 0
     */

    private String foodId;
    private String num;
    private String kcal;
    private String iscustomize;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getIscustomize() {
        return iscustomize;
    }

    public void setIscustomize(String iscustomize) {
        this.iscustomize = iscustomize;
    }
}
