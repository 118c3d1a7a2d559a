/*
 * Holds one day of walking data from the server: a date, completion and flag markers, an array of
 * HealthTask entries, prescription and user ids, and step, time, task-state and finished values
 * kept as strings.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * 服务器走路数据实体类
 */

public class SportBean {
    private String date;//时间（如2015-01-03）

    /**
     * Only completion, flag and isfinished get defaults; every other field starts as null.
     */
    private int completion = 0;//记录当天处方完成情况 0：表示未完成全部处方；1：表示完成了全部处方

    private int flag = 0;//其他标志位，默认为0

    /**
     * The array is stored and returned by reference, so writing into the array obtained from
     * getTasks changes this bean.
     */
    private HealthTask[] tasks;//走路数据

    private String walkingrecipesid;//处方id

    private String userid;//用户id

    private String stepnumber;//步数

    /**
     * Seconds held as a string, so 90 minutes arrives as "5400" and must be parsed before any
     * arithmetic.
     */
    private String walkingtime;//运动时长（单位是秒）

    private String task1state;//任务是否完成 0 否 1 是

    /**
     * Defaults to the string "0" rather than null, so calling equals on it works before any setter
     * runs.
     */
    private String isfinished = "0";

    public String getTask1state() {
        return task1state;
    }

    public void setTask1state(String task1state) {
        this.task1state = task1state;
    }

    public String getIsfinished() {
        return isfinished;
    }

    public void setIsfinished(String isfinished) {
        this.isfinished = isfinished;
    }

    public String getWalkingrecipesid() {
        return walkingrecipesid;
    }

    public void setWalkingrecipesid(String walkingrecipesid) {
        this.walkingrecipesid = walkingrecipesid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStepnumber() {
        return stepnumber;
    }

    public void setStepnumber(String stepnumber) {
        this.stepnumber = stepnumber;
    }

    public String getWalkingtime() {
        return walkingtime;
    }

    public void setWalkingtime(String walkingtime) {
        this.walkingtime = walkingtime;
    }

    public HealthTask[] getTasks() {
        return tasks;
    }

    public void setTasks(HealthTask[] tasks) {
        this.tasks = tasks;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
