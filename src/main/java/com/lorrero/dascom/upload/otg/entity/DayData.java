/*
 * A single day of pedometer totals: steps, goal, calories, aerobic time, stride, distance, walking
 * seconds, fat burned, weight, effective and fast steps, plus rule and status strings. The
 * walkdate string also identifies the day. Comparable sorts a list of days newest first by
 * walkdate. A main method shows that ordering on three sample dates.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName: DayData
 * 
 * @Description: TODO(计步器天数据实体)
 * 
 */

public class DayData implements Serializable,Comparable<DayData> {

    /**
     * 一天的总步数
     */
    private Integer stepNumber;
    /**
     * 日运动目标
     */
    private Integer goalStepNum;
    /**
     * 一天消耗的卡路里
     */
    private Double calorieConsumed;
    /**
     * 一天中的有氧运动总时间
     */
    private Double exerciseAmount;
    /**
     * 使用者步幅（公分单位）
     */
    private Integer stepWidth;
    /**
     * 日期 格式：年月日 20130723，也用于标识 一天 的唯一数据
     */
    private String walkdate;
    /**
     * 一天的总距离(m)
     */
    private Integer walkDistance;
    /**
     * 一天的总运动秒数
     */
    private int walkTime;
    /**
     * 一天中的脂肪燃烧量
     */
    private Double fatConsumed;
    /**
     * 使用者体重（公斤单位）
     */
    private Integer weight;

    /**
     * 一天的有效步数
     */
    private Integer remaineffectiveSteps;
    /**
     * 一天中的快速步数占比
     */
    private Integer faststepnum;


    /**
     * 规则
     */
    private String  zmrule;
    /**
     * 摄影权限
     */
    private String zmstatus;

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

    /**
     * walkTime is a primitive int, so an unset value reads as 0, unlike the boxed fields, which
     * read as null.
     */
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

	/**
	 * Sorts days in descending order by walkdate, newest first, using string order. This works
	 * only for fixed-width yyyyMMdd dates. Equal dates give 0.
	 */
	@Override
	public int compareTo(DayData dayData) {
		
		// Reversing the operands gives the descending order: for this walkdate 20130809 and the
		// other 20130810, the other compared with this is positive, so this day sorts after the
		// other. Throws NullPointerException if either walkdate is null.
		return dayData.getWalkdate().compareTo(getWalkdate());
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
     * Demo of the descending sort that runs without any other code.
     */
    public static void main(String[] args) {
		// The extra semicolon is an empty statement and has no effect.
		List<DayData> listday= new ArrayList<DayData>();;
		DayData d0=new DayData();
		d0.setWalkdate("20130809");
		DayData d1=new DayData();
		d1.setWalkdate("20130810");
		DayData d=new DayData();
		d.setWalkdate("20130805");
		listday.add(d0);
		listday.add(d1);
		listday.add(d);
		// With the dates added as 20130809, 20130810 and 20130805, sorting leaves the list in the
		// order 20130810, 20130809, 20130805.
		Collections.sort(listday);
		// DayData does not override toString, so each element prints as the default Object text
		// rather than its date.
		System.out.println(listday);
	}
}
