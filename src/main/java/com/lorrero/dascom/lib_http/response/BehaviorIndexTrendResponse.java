/*
 * Holds eleven String values for one user record, all supplied at once through the only
 * constructor and then read or replaced one at a time through getters and setters. There is no
 * no-argument constructor, so every creation site must pass all eleven in the declared order,
 * userid first and proposal last. Every parameter is a String, so swapping two arguments still
 * compiles.
 */
package com.lorrero.dascom.lib_http.response;

public class BehaviorIndexTrendResponse {
    /**
     * Every field is text, including weight, pressure and sugar. Any arithmetic or comparison
     * needs a parse at the caller, and a blank or non-numeric value fails there.
     */
    private String userid;
    private String jianzou;
    private String train;
    private String diet;
    private String weight;
    private String pressure;
    private String sugar;
    private String healthnum;
    private String weekdate;
    private String evaluate;
    private String proposal;

    /**
     * Arguments are stored as given with no checks, so null or empty strings pass straight into
     * the fields.
     */
    public BehaviorIndexTrendResponse(String userid, String jianzou, String train, String diet, String weight, String pressure, String sugar, String healthnum, String weekdate, String evaluate, String proposal) {
        this.userid = userid;
        this.jianzou = jianzou;
        this.train = train;
        this.diet = diet;
        this.weight = weight;
        this.pressure = pressure;
        this.sugar = sugar;
        this.healthnum = healthnum;
        this.weekdate = weekdate;
        this.evaluate = evaluate;
        this.proposal = proposal;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getJianzou() {
        return jianzou;
    }

    public void setJianzou(String jianzou) {
        this.jianzou = jianzou;
    }

    public String getTrain() {
        return train;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getSugar() {
        return sugar;
    }

    public void setSugar(String sugar) {
        this.sugar = sugar;
    }

    public String getHealthnum() {
        return healthnum;
    }

    public void setHealthnum(String healthnum) {
        this.healthnum = healthnum;
    }

    public String getWeekdate() {
        return weekdate;
    }

    public void setWeekdate(String weekdate) {
        this.weekdate = weekdate;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }
}
