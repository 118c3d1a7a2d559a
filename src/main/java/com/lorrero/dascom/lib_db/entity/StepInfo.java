package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * @describe:步数
 */
@Entity
public class StepInfo {
    @Id
    private Long id;
    private String stepDate;//日期
    private int stepNum;    // 步数
    private int distance;   // 距离（cm）
    private int fastStepNum;    //快速步数
    private int effectiveSteps; //有效步数    有效距离，有效卡路里不存
    private float kcal;         //消耗卡路里，单位取整
    private List<String> hour26; //分段数据

    private String userId;
    private String zzfinish;//正式完成标识
    private String mmfinish;//完成目标标识
    private String goalnum;
    private String zmrule;

    public StepInfo(Long id, String stepDate, int stepNum, int distance, int fastStepNum, int effectiveSteps, float kcal, List<String> hour26, String userId, String zzfinish, String mmfinish, String goalnum, String zmrule) {
        this.id = id;
        this.stepDate = stepDate;
        this.stepNum = stepNum;
        this.distance = distance;
        this.fastStepNum = fastStepNum;
        this.effectiveSteps = effectiveSteps;
        this.kcal = kcal;
        this.hour26 = hour26;
        this.userId = userId;
        this.zzfinish = zzfinish;
        this.mmfinish = mmfinish;
        this.goalnum = goalnum;
        this.zmrule = zmrule;
    }

    @Generated(hash = 1009583652)
    public StepInfo() {
    }

    public String getZmrule() {
        return this.zmrule;
    }

    public void setZmrule(String zmrule) {
        this.zmrule = zmrule;
    }

    public String getGoalnum() {
        return this.goalnum;
    }

    public void setGoalnum(String goalnum) {
        this.goalnum = goalnum;
    }

    public String getMmfinish() {
        return this.mmfinish;
    }

    public void setMmfinish(String mmfinish) {
        this.mmfinish = mmfinish;
    }

    public String getZzfinish() {
        return this.zzfinish;
    }

    public void setZzfinish(String zzfinish) {
        this.zzfinish = zzfinish;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getHour26() {
        return this.hour26;
    }

    public void setHour26(List<String> hour26) {
        this.hour26 = hour26;
    }

    public float getKcal() {
        return this.kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStepNum() {
        return this.stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public String getStepDate() {
        return this.stepDate;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getEffectiveSteps() {
        return this.effectiveSteps;
    }

    public void setEffectiveSteps(int effectiveSteps) {
        this.effectiveSteps = effectiveSteps;
    }

    public int getFastStepNum() {
        return this.fastStepNum;
    }

    public void setFastStepNum(int fastStepNum) {
        this.fastStepNum = fastStepNum;
    }

    @Override
    public String toString() {
        return "StepInfo{" +
                "id=" + id +
                ", stepDate='" + stepDate + '\'' +
                ", stepNum=" + stepNum +
                ", distance=" + distance +
                ", fastStepNum=" + fastStepNum +
                ", effectiveSteps=" + effectiveSteps +
                ", kcal=" + kcal +
                ", hour26=" + hour26 +
                ", userId='" + userId + '\'' +
                ", zzfinish='" + zzfinish + '\'' +
                ", mmfinish='" + mmfinish + '\'' +
                ", goalnum='" + goalnum + '\'' +
                ", zmrule='" + zmrule + '\'' +
                '}';
    }
}
