/*
 * Holds the same per-day walking figures as UserDayStepData, in public fields. It also acts as a
 * typed Comparator that puts the newest date first and places records without a date before all
 * others. As with UserDayStepData, compare reads only its two arguments, so any instance can serve
 * as the sorter.
 */
package com.lorrero.dascom.home.entity;

import java.util.Comparator;

/**
 * 步行信息Model层 （新）
 */
public class WalkingDataNew  implements Comparator<WalkingDataNew>{
    /**
     * These fields are public as well as exposed through getters and setters, so code may bypass
     * the accessors, and no setter adds any check.
     */
    public String walkdate; //日期（天）
    public String timestamp;//时间
    public int stepwidth;   //步长
    public int weight;      //体重
    public int goalstepnum; //目标步数
    public int stepnumber;  //步数
    public int walkdistance;//行走距离
    public int walktime;    //时间
    public double calorieconsumed;//热量
    public double fatconsumed;    //脂肪
    public double exerciseamount; //锻炼值
  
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

    // 按日期倒序排列，日期为空的排在前面
    @Override
    public int compare(WalkingDataNew lhs, WalkingDataNew rhs) {
        // The null checks come first because String.compareTo on a null walkdate would throw. The
        // records themselves must still be non-null, or getWalkdate throws.
        if(lhs.getWalkdate() == null && rhs.getWalkdate() == null) {
            return 0;  
        } else if(lhs.getWalkdate() == null) {  
            return -1;  
        } else if(rhs.getWalkdate() == null) {  
            return 1;  
        }  
        // The arguments are swapped to reverse the order: with lhs "0309" and rhs "0310",
        // "0310".compareTo("0309") is greater than 0, so "0310" sorts first. The comparison is by
        // text, so it matches time order only for one fixed-width date format.
        return rhs.getWalkdate().compareTo(lhs.getWalkdate());
        
    }
    
}
