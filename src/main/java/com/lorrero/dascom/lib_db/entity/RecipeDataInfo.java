package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RecipeDataInfo {
    @Id
    private Long id;
    private int state;
    private int userId;
    private String deviceSerial;
    private Integer recipenumber;//设置为Integer 默认null
    private String walkdate;
    private int task1state = 2;//1:已完成，2：未完成
    private int task2state = 2;//1:已完成，2：未完成
    private int task3state = 2;//1:已完成，2：未完成
    private int task4state = 2;//1:已完成，2：未完成
    private int task5state = 2;//1:已完成，2：未完成
    private int task6state = 2;//1:已完成，2：未完成
    private int task7state = 2;//1:已完成，2：未完成
    private int task8state = 2;//1:已完成，2：未完成

    public int getTask8state() {
        return task8state;
    }

    public void setTask8state(int task8state) {
        this.task8state = task8state;
    }

    public int getTask7state() {
        return task7state;
    }

    public void setTask7state(int task7state) {
        this.task7state = task7state;
    }

    public int getTask6state() {
        return task6state;
    }

    public void setTask6state(int task6state) {
        this.task6state = task6state;
    }

    public int getTask5state() {
        return task5state;
    }

    public void setTask5state(int task5state) {
        this.task5state = task5state;
    }

    public int getTask4state() {
        return task4state;
    }

    public void setTask4state(int task4state) {
        this.task4state = task4state;
    }

    public int getTask3state() {
        return task3state;
    }

    public void setTask3state(int task3state) {
        this.task3state = task3state;
    }

    public int getTask2state() {
        return task2state;
    }

    public void setTask2state(int task2state) {
        this.task2state = task2state;
    }

    public int getTask1state() {
        return task1state;
    }

    public void setTask1state(int task1state) {
        this.task1state = task1state;
    }


    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public Integer getRecipenumber() {
        return recipenumber;
    }

    public void setRecipenumber(Integer recipenumber) {
        this.recipenumber = recipenumber;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 744574225)
    public RecipeDataInfo(Long id, int state, int userId, String deviceSerial,
                          Integer recipenumber, String walkdate, int task1state,
                          int task2state, int task3state, int task4state,
                          int task5state, int task6state, int task7state,
                          int task8state) {
        this.id = id;
        this.state = state;
        this.userId = userId;
        this.deviceSerial = deviceSerial;
        this.recipenumber = recipenumber;
        this.walkdate = walkdate;
        this.task1state = task1state;
        this.task2state = task2state;
        this.task3state = task3state;
        this.task4state = task4state;
        this.task5state = task5state;
        this.task6state = task6state;
        this.task7state = task7state;
        this.task8state = task8state;
    }

    @Generated(hash = 1007588067)
    public RecipeDataInfo() {
    }

}
