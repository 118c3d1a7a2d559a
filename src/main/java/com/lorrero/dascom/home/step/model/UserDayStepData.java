/*
 * Holds one user's step totals for a single walkdate, and also serves as a Comparator that orders
 * such records by walkdate. The numeric fields are primitives and read 0 until set; walkdate and
 * timestamp read null.
 */
package com.lorrero.dascom.home.step.model;

import java.util.Comparator;

/**
 * The raw Comparator type means compare takes Objects and casts them. Any instance can be passed
 * to a sort as the comparator, and that instance's own fields play no part in the comparison.
 */
public class UserDayStepData implements Comparator {
    private String walkdate;
    private String timestamp;
    private int stepnumber; // 步数合计
    private int walkdistance; // 走路的距离
    private int walktime; // 走路的时间
    private double calorieconsumed; // 热量消耗
    private double fatconsumed; // 脂肪消耗
    private double exerciseamount; // 运动量
    private int stepwidth; // 步宽
    private int weight; // 体重
    private int goalstepnum; // 目标步数

    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getStepwidth() {
        return stepwidth;
    }

    public void setStepwidth(int stepwidth) {
        this.stepwidth = stepwidth;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getGoalstepnum() {
        return goalstepnum;
    }

    public void setGoalstepnum(int goalstepnum) {
        this.goalstepnum = goalstepnum;
    }

    public int getStepnumber() {
        return stepnumber;
    }

    public void setStepnumber(int stepnumber) {
        this.stepnumber = stepnumber;
    }

    public int getWalkdistance() {
        return walkdistance;
    }

    public void setWalkdistance(int walkdistance) {
        this.walkdistance = walkdistance;
    }

    public int getWalktime() {
        return walktime;
    }

    public void setWalktime(int walktime) {
        this.walktime = walktime;
    }

    public double getCalorieconsumed() {
        return calorieconsumed;
    }

    public void setCalorieconsumed(double calorieconsumed) {
        this.calorieconsumed = calorieconsumed;
    }

    public double getFatconsumed() {
        return fatconsumed;
    }

    public void setFatconsumed(double fatconsumed) {
        this.fatconsumed = fatconsumed;
    }

    public double getExerciseamount() {
        return exerciseamount;
    }

    public void setExerciseamount(double exerciseamount) {
        this.exerciseamount = exerciseamount;
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Both arguments must be UserDayStepData instances, or the cast throws ClassCastException.
        UserDayStepData t1 = (UserDayStepData) object1;
        UserDayStepData t2 = (UserDayStepData) object2;

        if (t1 == null || t2 == null)
            return -1;
        // Plain String order on walkdate. For digit dates of equal length this matches date order:
        // "20160102" sorts before "20160110" because the seventh characters are '0' and '1'.
        return t1.getWalkdate().compareTo(t2.getWalkdate());
    }

}
