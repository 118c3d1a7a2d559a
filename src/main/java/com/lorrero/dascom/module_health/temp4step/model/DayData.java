/*
 * Describes one day of walking: date, step count, weight, stride, goal, distance and time, the
 * calorie, fat and exercise totals, and two public text fields. The only constructor sets just the
 * step count and date. Every boxed field stays null and walkTime stays 0 until its setter runs.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class DayData {
    private String walkdate;
    private int stepNumber;
    /**
     * weight and stepWidth are Integer here, whereas BindQuery uses Double for weight, so this
     * type cannot hold a fractional weight.
     */
    private Integer weight;
    private Integer stepWidth;
    private Integer goalStepNum;
    private Double fatConsumed;
    private Integer walkDistance;
    private long walkTime;
    private Double calorieConsumed;
    private Double exerciseAmount;
    /**
     * zmstatus and zmrule are public and have no getter or setter, so they are read and written as
     * fields, not through accessors like the other members.
     */
    public String zmstatus;
    public String zmrule;

    /**
     * Arguments come as count first, then date, which is the reverse of the field order.
     */
    public DayData(int stepNumber, String walkdate) {
        this.stepNumber = stepNumber;
        this.walkdate = walkdate;
    }


    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }


    public Integer getStepWidth() {
        return stepWidth;
    }

    public void setStepWidth(Integer stepWidth) {
        this.stepWidth = stepWidth;
    }


    public Integer getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(Integer goalStepNum) {
        this.goalStepNum = goalStepNum;
    }


    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }


    public Double getFatConsumed() {
        return fatConsumed;
    }

    public void setFatConsumed(Double fatConsumed) {
        this.fatConsumed = fatConsumed;
    }


    public Integer getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(Integer walkDistance) {
        this.walkDistance = walkDistance;
    }


    public long getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(long walkTime) {
        this.walkTime = walkTime;
    }


    public Double getCalorieConsumed() {
        return calorieConsumed;
    }

    public void setCalorieConsumed(Double calorieConsumed) {
        this.calorieConsumed = calorieConsumed;
    }


    public Double getExerciseAmount() {
        return exerciseAmount;
    }

    public void setExerciseAmount(Double exerciseAmount) {
        this.exerciseAmount = exerciseAmount;
    }


    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }


}
