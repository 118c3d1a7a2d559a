/*
 * Holds one day's step record. The constructor takes the step count and a walkdate, and stamps
 * weight, step width and goal step count from ConfigS at that moment. The consumption, distance,
 * time and exercise fields stay unset until their setters run: null for the boxed ones and 0 for
 * walkTime. Later ConfigS changes do not reach a DayData that already exists.
 */
package com.lorrero.dascom.home.step.model;

import com.lorrero.dascom.home.step.common.ConfigS;

public class DayData {
    private Double calorieConsumed; // 热量（卡路里）消耗量
    private Double fatConsumed; // 脂肪消耗量
    private Integer walkDistance; // 行走距离
    private long walkTime;// 行走的时间
    private String walkdate;// 20160101这种格式
    /**
     * zmrule and zmstatus are public with no accessors, so other code reads and writes them
     * directly; both start null.
     */
    public String zmrule;
	public String zmstatus;
    private Double exerciseAmount; // 运动量
    /**
     * Primitive, so stepNumber is never null, unlike the boxed totals above it.
     */
    private int stepNumber;
    /**
     * weight is an Integer here while BindQuery keeps it as a Double, so moving it from there to
     * here needs a conversion.
     */
    private Integer weight;
    private Integer stepWidth;
    private Integer goalStepNum;

    public DayData(int step, String walkdate) {
        this.stepNumber = step;
        this.walkdate = walkdate;
        this.weight = ConfigS.Weight;
        this.stepWidth = ConfigS.StepWidth;
        this.goalStepNum = ConfigS.GoalStepNum;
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
