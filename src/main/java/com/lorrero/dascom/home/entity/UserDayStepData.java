/*
 * Holds one day's walking record: steps and goal, distance, time, stride, weight and consumption
 * figures, keyed by a date string. The class also serves as a Comparator that orders such records
 * by that date string. compare ignores the fields of the instance it is called on, so any
 * instance, even a blank one, can be passed to a sort as the comparator.
 */
package com.lorrero.dascom.home.entity;

import java.util.Comparator;

/**
 * 一条天的数据
 */
public class UserDayStepData  implements Comparator{
    /**
     * walkdate is the sort key used by compare, and a record whose walkdate is null makes compare
     * throw.
     */
    private String walkdate;//日期（天）
    private String timestamp;//时间
    private int stepwidth;//步长
    private int weight;//体重
    private int goalstepnum;//目标步数
    private int stepnumber;//步数
    private int walkdistance;//行走距离
    private int walktime;//时间
    /**
     * The three consumption figures are doubles while steps, distance and time are ints, so
     * fractional values survive only in these three.
     */
    private double calorieconsumed;//热量消耗
    private double fatconsumed;//脂肪消耗
    private double exerciseamount;//运动量(完整走路点)

    public String getWalkdate() {
        return walkdate;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setWalkdate()
     * @Description 设置日期（天）
     *
     * @param walkdate
     *
     */
    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }


    public String getTimestamp() {
        return timestamp;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setTimestamp()
     * @Description 设置时间（不太准，勿用）
     *
     * @param timestamp
     *
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    public int getStepwidth() {
        return stepwidth;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setStepwidth()
     * @Description 设置步长
     *
     * @param stepwidth
     *
     */
    public void setStepwidth(int stepwidth) {
        this.stepwidth = stepwidth;
    }


    public int getWeight() {
        return weight;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setWeight()
     * @Description 设置体重
     *
     * @param weight
     *
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }


    public int getGoalstepnum() {
        return goalstepnum;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setGoalstepnum()
     * @Description 设置目标步数
     *
     *
     */
    public void setGoalstepnum(int goalstepnum) {
        this.goalstepnum = goalstepnum;
    }

    public int getStepnumber() {
        return stepnumber;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setStepnumber()
     * @Description 设置步数
     *
     *
     */
    public void setStepnumber(int stepnumber) {
        this.stepnumber = stepnumber;
    }


    public int getWalkdistance() {
        return walkdistance;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setWalkdistance()
     * @Description 设置行走距离
     *
     *
     */
    public void setWalkdistance(int walkdistance) {
        this.walkdistance = walkdistance;
    }


    public int getWalktime() {
        return walktime;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setWalktime()
     * @Description 设置行走时间
     *
     *
     */
    public void setWalktime(int walktime) {
        this.walktime = walktime;
    }


    public double getCalorieconsumed() {
        return calorieconsumed;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setCalorieconsumed()
     * @Description 设置热量消耗
     *
     *
     */
    public void setCalorieconsumed(double calorieconsumed) {
        this.calorieconsumed = calorieconsumed;
    }


    public double getFatconsumed() {
        return fatconsumed;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setFatconsumed()
     * @Description 设置脂肪消耗
     *
     *
     */
    public void setFatconsumed(double fatconsumed) {
        this.fatconsumed = fatconsumed;
    }


    public double getExerciseamount() {
        return exerciseamount;
    }


    /**
     *
     * @Function com.lorrero.dascom.home.entity.UserDayStepData.setExerciseamount()
     * @Description 设置运动量
     *
     *
     */
    public void setExerciseamount(double exerciseamount) {
        this.exerciseamount = exerciseamount;
    }

    /**
     * This is a raw Comparator, so both arguments are cast to UserDayStepData and any other type
     * throws ClassCastException before the null check.
     */
    @Override
    public int compare(Object object1, Object object2) {
    	UserDayStepData wData1=(UserDayStepData)object1;
    	UserDayStepData wData2=(UserDayStepData)object2;
		// If either argument is null the result is -1, whichever side it is on, so compare(null,
		// x) and compare(x, null) both return -1.
		if(wData1!=null&&wData2!=null){
			// Records sort in ascending order by plain string comparison. "0309" sorts before
			// "0310", but "9" sorts after "10" because '9' is greater than '1', so dates sort in
			// calendar order only when they share one fixed-width format. A null walkdate on
			// either record throws NullPointerException.
			return wData1.getWalkdate().compareTo(wData2.getWalkdate());
		}
		return -1;
    }

}
