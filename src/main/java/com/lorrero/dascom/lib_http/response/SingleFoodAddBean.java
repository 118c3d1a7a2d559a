/*
 * Wraps a map of food attributes together with two summary Strings. The constructor sets all
 * three, and setters can replace them later.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.Map;

public class SingleFoodAddBean {


    /**
     * addFoodData : {"calory":"2157","fat":"57","protein":"92","walkCost":"11","sportCalory":"2197","itemId":"5831f0e9a55c939e6c401e91","userFoodId":"58636ad59768fd3647499915","carbohydrate":"314","icon":""}
     * finalWeight : 3
     * finalCal : 16
     */

    private Map<String,Object> addFoodData;
    private String finalWeight;
    private String finalCal;

    /**
     * Stores the passed map reference directly, without copying it. Later changes the caller makes
     * to that map are therefore visible through getAddFoodData, and changes made through the
     * getter reach the caller's map.
     */
    public SingleFoodAddBean(Map<String, Object> addFoodData, String finalWeight, String finalCal) {
        this.addFoodData = addFoodData;
        this.finalWeight = finalWeight;
        this.finalCal = finalCal;
    }

    /**
     * Values come back typed as Object, so a caller must cast each entry, and Map.get returns null
     * for a missing key.
     */
    public Map<String, Object> getAddFoodData() {
        return addFoodData;
    }

    public void setAddFoodData(Map<String, Object> addFoodData) {
        this.addFoodData = addFoodData;
    }

    public String getFinalWeight() {
        return finalWeight;
    }

    public void setFinalWeight(String finalWeight) {
        this.finalWeight = finalWeight;
    }

    public String getFinalCal() {
        return finalCal;
    }

    public void setFinalCal(String finalCal) {
        this.finalCal = finalCal;
    }
}
