/*
 * Holds a device's operating mode, physiological parameters, daily step estimates and a BindQuery
 * binding record, each as a private field behind a plain getter and setter. Nothing is validated
 * or defaulted: the int fields start at 0 and the lists, the mode string and the binding start as
 * null until their setters are called.
 */
package com.lorrero.dascom.module_uploads.entity;

import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;

import java.util.List;

/**
 * desc:目前用到的是生理参数与绑定信息
 */
public class DeviceManagerEntity {
    /**
     * Kept as a String, so checks against the listed modes must compare text such as "1", not the
     * integer 1. Nothing here limits it to those three values.
     */
    private String blemode;// 目前只有三值，1：手机6轴模式；0：手环6轴模式；2：手环9轴模式
    private int steplength;// 步长值 毫米
    private int goalStepNum;// 目标步数
    private int timezone;// 时区


    /**
     * The list's length and the meaning of each element are not checked here.
     */
    private List<Integer> morningtime;// 上午时间范围
    private int morningstep;// 上午预估步数

    private List<Integer> eveningtime;// 下午时间范围
    private int eveningstep;// 下午预估步数

    private int weight;// 体重

    /**
     * Like the morning and evening ranges, this stays null until its setter runs.
     */
    private List<Integer> currenttime;// 当前运动时间

    /**
     * The binding record travels together with the parameters and is null until setBind is called.
     */
    private BindQuery bind;


    public String getBlemode() {
        return blemode;
    }

    public void setBlemode(String blemode) {
        this.blemode = blemode;
    }

    public int getSteplength() {
        return steplength;
    }

    public void setSteplength(int steplength) {
        this.steplength = steplength;
    }

    public int getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(int goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public List<Integer> getMorningtime() {
        return morningtime;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through that reference show
     * up here too.
     */
    public void setMorningtime(List<Integer> morningtime) {
        this.morningtime = morningtime;
    }

    public int getMorningstep() {
        return morningstep;
    }

    public void setMorningstep(int morningstep) {
        this.morningstep = morningstep;
    }

    public List<Integer> getEveningtime() {
        return eveningtime;
    }

    public void setEveningtime(List<Integer> eveningtime) {
        this.eveningtime = eveningtime;
    }

    public int getEveningstep() {
        return eveningstep;
    }

    public void setEveningstep(int eveningstep) {
        this.eveningstep = eveningstep;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<Integer> getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(List<Integer> currenttime) {
        this.currenttime = currenttime;
    }

    public BindQuery getBind() {
        return bind;
    }

    public void setBind(BindQuery bind) {
        this.bind = bind;
    }
}
