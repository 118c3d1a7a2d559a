/*
 * Holds one day's step summary: total steps, distance, kcal, a 26-slot array of per-hour step
 * strings, the goal, and several status strings. It is Serializable, so an instance can be written
 * out as a whole. Both constructors allocate the hour array and fill every slot with "0", so
 * callers can read any index from 0 to 25 without a null check. Only the dated constructor sets
 * stepDate. toString lists every field and expands the hour array with Arrays.toString.
 */
package com.lorrero.dascom.home.step.model;

import java.io.Serializable;
import java.util.Arrays;

public class StepModel implements Serializable {

    /**
     * Kept fixed so that stored instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String stepDate;
    private int dayStepNum = 0;// 当天计的步数
    private int dayDistance = 0;// 当天的路程
    private double dayKcal = 0;// 当天的热量
    /**
     * getHour26 and setHour26 hand over the array reference itself. A caller that writes into the
     * returned array changes this model, and setHour26 can replace the array with one of a
     * different length, or with null.
     */
    private String[] hour26 ; // 当天的小时步数数组
    private int goalStepNum = 0;// 目标步数
    private String zmrule;  //照明规则
    private String zmstatus; //照明开关状态
    /**
     * These three strings start as "0" rather than null, so they can be compared before any setter
     * runs without a null check.
     */
    private String zzfinish = "0";
    private String mmfinish = "0";
    private String goalnum = "0";
    public StepModel(String date){
        hour26 = new String[26];
        stepDate=date;
        for(int i=0;i<26;i++){
            hour26[i]="0";
        }
    }
    public StepModel(){
        hour26 = new String[26];
        for(int i=0;i<26;i++){
            hour26[i]="0";
        }
    }
    public String getStepDate() {
        return stepDate;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public int getDayStepNum() {
        return dayStepNum;
    }

    public void setDayStepNum(int dayStepNum) {
        this.dayStepNum = dayStepNum;
    }

    public int getDayDistance() {
        return dayDistance;
    }

    public void setDayDistance(int dayDistance) {
        this.dayDistance = dayDistance;
    }

    public double getDayKcal() {
        return dayKcal;
    }

    public void setDayKcal(double dayKcal) {
        this.dayKcal = dayKcal;
    }

    public String[] getHour26() {
        return hour26;
    }

    public void setHour26(String[] hour26) {
        this.hour26 = hour26;
    }

    public int getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(int goalStepNum) {
        this.goalStepNum = goalStepNum;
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
    public String getZzfinish() {
        return zzfinish;
    }
    public void setZzfinish(String zzfinish) {
        this.zzfinish = zzfinish;
    }
    public String getMmfinish() {
        return mmfinish;
    }
    public void setMmfinish(String mmfinish) {
        this.mmfinish = mmfinish;
    }
    public String getGoalnum() {
        return goalnum;
    }

    public void setGoalnum(String goalnum) {
        this.goalnum = goalnum;
    }

    @Override
    public String toString() {
        return "StepModel{" +
                "stepDate='" + stepDate + '\'' +
                ", dayStepNum=" + dayStepNum +
                ", dayDistance=" + dayDistance +
                ", dayKcal=" + dayKcal +
                ", hour26=" + Arrays.toString(hour26) +
                ", goalStepNum=" + goalStepNum +
                ", zmrule='" + zmrule + '\'' +
                ", zmstatus='" + zmstatus + '\'' +
                ", zzfinish='" + zzfinish + '\'' +
                ", mmfinish='" + mmfinish + '\'' +
                ", goalnum='" + goalnum + '\'' +
                '}';
    }
}
