/*
 * Describes one sport recipe task and has only getters. beginTime, endTime, minSteps and maxSteps
 * are strings that need parsing before any comparison, while time is an int that defaults to 0.
 */
package com.lorrero.dascom.lib_http.response;

public class NewSportRecipeTaskBean {
    private String beginTime;
    private String endTime;
    private String maxSteps;
    private String minSteps;
    private String recipeId;
    private int time;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMaxSteps() {
        return maxSteps;
    }

    public String getMinSteps() {
        return minSteps;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public int getTime() {
        return time;
    }
}
