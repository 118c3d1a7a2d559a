/*
 * Holds three ints, dietWeight, dietHeight and dietWeightStatus, each 0 until set, so an unset
 * value cannot be told apart from a stored zero. As ints they hold no fractional part.
 */
package com.lorrero.dascom.lib_http.response;

public class DietWeightResponse {


    private int dietWeight;
    private int dietHeight;
    private int dietWeightStatus;

    public int getDietHeight() {
        return dietHeight;
    }

    public void setDietHeight(int dietHeight) {
        this.dietHeight = dietHeight;
    }

    public int getDietWeight() {
        return dietWeight;
    }

    public void setDietWeight(int dietWeight) {
        this.dietWeight = dietWeight;
    }

    public int getDietWeightStatus() {
        return dietWeightStatus;
    }

    public void setDietWeightStatus(int dietWeightStatus) {
        this.dietWeightStatus = dietWeightStatus;
    }
}
