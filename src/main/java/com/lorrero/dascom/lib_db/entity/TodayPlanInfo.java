package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

@Entity
public class TodayPlanInfo {


    @Id
    private Long id;

    private List<ModularDataBean> modularData;
    private List<String> skipping;
    private String stepDate;//日期
    private int dayStepNum;    // 步数
    private double dayDistance;   // 距离（cm）
    private double walktime;   // 时间
    private double dayKcal;
    private int effectiveSteps; //有效步数    有效距离，有效卡路里不存
    private int faststepnum;
    private int dataflag;

    public TodayPlanInfo(Long id, List<ModularDataBean> modularData, List<String> skipping, String stepDate, int dayStepNum, double dayDistance, double walktime, double dayKcal, int effectiveSteps, int faststepnum, int dataflag) {
        this.id = id;
        this.modularData = modularData;
        this.skipping = skipping;
        this.stepDate = stepDate;
        this.dayStepNum = dayStepNum;
        this.dayDistance = dayDistance;
        this.walktime = walktime;
        this.dayKcal = dayKcal;
        this.effectiveSteps = effectiveSteps;
        this.faststepnum = faststepnum;
        this.dataflag = dataflag;
    }

    @Generated(hash = 1426556650)
    public TodayPlanInfo() {
    }

    public int getFaststepnum() {
        return this.faststepnum;
    }

    public void setFaststepnum(int faststepnum) {
        this.faststepnum = faststepnum;
    }

    public int getEffectiveSteps() {
        return this.effectiveSteps;
    }

    public void setEffectiveSteps(int effectiveSteps) {
        this.effectiveSteps = effectiveSteps;
    }

    public double getDayKcal() {
        return dayKcal;
    }

    public void setDayKcal(double dayKcal) {
        this.dayKcal = dayKcal;
    }

    public double getWalktime() {
        return walktime;
    }

    public void setWalktime(double walktime) {
        this.walktime = walktime;
    }

    public double getDayDistance() {
        return this.dayDistance;
    }

    public void setDayDistance(double dayDistance) {
        this.dayDistance = dayDistance;
    }

    public int getDayStepNum() {
        return dayStepNum;
    }

    public void setDayStepNum(int dayStepNum) {
        this.dayStepNum = dayStepNum;
    }

    public String getStepDate() {
        return stepDate;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public List<ModularDataBean> getModularData() {
        return this.modularData;
    }

    public void setModularData(List<ModularDataBean> modularData) {
        this.modularData = modularData;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDataflag() {
        return dataflag;
    }

    public void setDataflag(int dataflag) {
        this.dataflag = dataflag;
    }

    public List<String> getSkipping() {
        return skipping;
    }

    public void setSkipping(List<String> skipping) {
        this.skipping = skipping;
    }
}
