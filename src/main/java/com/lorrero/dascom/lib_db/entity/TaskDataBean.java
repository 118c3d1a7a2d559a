package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TaskDataBean {
    @Id(autoincrement = true)
    private Long id;
    private Long taskDataId;

    private String isClock;         // 是否打卡（1：普通任务  2：打卡任务(假)  3：打卡任务（真））
    private String walkName;    // 任务名称
    private String completenum;    // 完成次数
    private String cfDetails;//三个食谱的详情
    private String cfId;
    private String recipeSuccessDetails;
    private int taskNum;    // 任务n次
    private String walkDate;

    private int taskState;
    private int taskTotal;//需要完成的任务总数

    public int getTaskTotal() {
        return this.taskTotal;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public int getTaskState() {
        return this.taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getWalkDate() {
        return this.walkDate;
    }

    public void setWalkDate(String walkDate) {
        this.walkDate = walkDate;
    }

    public int getTaskNum() {
        return this.taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public String getRecipeSuccessDetails() {
        return this.recipeSuccessDetails;
    }

    public void setRecipeSuccessDetails(String recipeSuccessDetails) {
        this.recipeSuccessDetails = recipeSuccessDetails;
    }

    public String getCfId() {
        return this.cfId;
    }

    public void setCfId(String cfId) {
        this.cfId = cfId;
    }

    public String getCfDetails() {
        return this.cfDetails;
    }

    public void setCfDetails(String cfDetails) {
        this.cfDetails = cfDetails;
    }

    public String getCompletenum() {
        return this.completenum;
    }

    public void setCompletenum(String completenum) {
        this.completenum = completenum;
    }

    public String getWalkName() {
        return this.walkName;
    }

    public void setWalkName(String walkName) {
        this.walkName = walkName;
    }

    public String getIsClock() {
        return this.isClock;
    }

    public void setIsClock(String isClock) {
        this.isClock = isClock;
    }

    public Long getTaskDataId() {
        return this.taskDataId;
    }

    public void setTaskDataId(Long taskDataId) {
        this.taskDataId = taskDataId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 287581510)
    public TaskDataBean(Long id, Long taskDataId, String isClock, String walkName,
            String completenum, String cfDetails, String cfId,
            String recipeSuccessDetails, int taskNum, String walkDate,
            int taskState, int taskTotal) {
        this.id = id;
        this.taskDataId = taskDataId;
        this.isClock = isClock;
        this.walkName = walkName;
        this.completenum = completenum;
        this.cfDetails = cfDetails;
        this.cfId = cfId;
        this.recipeSuccessDetails = recipeSuccessDetails;
        this.taskNum = taskNum;
        this.walkDate = walkDate;
        this.taskState = taskState;
        this.taskTotal = taskTotal;
    }

    @Generated(hash = 941272847)
    public TaskDataBean() {
    }
}
