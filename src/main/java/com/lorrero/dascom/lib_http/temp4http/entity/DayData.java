/*
 * Holds one record of walking figures (weight, step length, step counts, distance, time, calories,
 * fat, exercise coefficient, goal and remaining steps, a rule text and status) plus a walkdate
 * string that serves as its sort key. All fields are read and written through plain accessors with
 * no checks or derived values, so any totals must be computed before the setters are called.
 * Implementing Comparable lets a list of records be sorted by walkdate alone, in descending string
 * order. Serializable lets instances pass through Java object streams.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class DayData implements Serializable, Comparable<DayData>{
    private Integer weight;//用户体重
    private Integer stepWidth;//用户步长
    private Integer stepNumber;//步数
    private Double fatConsumed;//脂肪燃烧值
    private Integer walkDistance;//路程(公里)
    /**
     * walkTime is the only primitive numeric field, so an unset value reads as 0, while every
     * other numeric field here is boxed and reads as null until set.
     */
    private int walkTime;//时间  (分钟)
    private Double calorieConsumed;//所消耗的卡路里
    private Integer goalStepNum;//最新目标步数
    private Integer faststepnum;//快步步数
    private Integer remaineffectiveSteps;//剩余有效步数
    private String zmrule;//自名规则描述
    private String zmstatus;//自名规则 1-2-3-4状态
    private Double exerciseAmount;//运动量系数
    /**
     * This is the sort key for compareTo, and it is compared as text, so values must share one
     * fixed-width format or the order will not follow the calendar.
     */
    private String walkdate;

    /**
     * Getters of boxed fields return null when the field was never set, and unboxing that null
     * into an int or double throws NullPointerException.
     */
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

    public Integer getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(Integer stepNumber) {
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

    public int getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }

    public Double getCalorieConsumed() {
        return calorieConsumed;
    }

    public void setCalorieConsumed(Double calorieConsumed) {
        this.calorieConsumed = calorieConsumed;
    }

    public Double getExerciseAmount(){
        return exerciseAmount;
    }

    public void setExerciseAmount(Double exerciseAmount){
        this.exerciseAmount=exerciseAmount;
    }

    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public Integer getFaststepnum() {
        return faststepnum;
    }

    public void setFaststepnum(Integer faststepnum) {
        this.faststepnum = faststepnum;
    }

    public Integer getRemaineffectiveSteps() {
        return remaineffectiveSteps;
    }

    public void setRemaineffectiveSteps(Integer remaineffectiveSteps) {
        this.remaineffectiveSteps = remaineffectiveSteps;
    }

    public String getZmrule() {
        return zmrule;
    }

    public void setZmrule(String zmrule) {
        this.zmrule = zmrule;
    }

    public String getZmstatus() {
        return zmstatus;
    }

    public void setZmstatus(String zmstatus) {
        this.zmstatus = zmstatus;
    }

    /**
     * The argument is compared against this, which reverses natural String order, so sorting
     * yields descending walkdate; for example, this "a" against other "b" gives "b".compareTo("a")
     * = 1, which puts this after the other record.
     */
    @Override
    public int compareTo(DayData dayData) {
        // Equal dates compare as 0, and a null walkdate on either side
        // throws NullPointerException.
        return dayData.getWalkdate().compareTo(this.getWalkdate());
    }
}
