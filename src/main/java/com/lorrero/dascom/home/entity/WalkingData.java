/*
 * Model for one stored walking record, mapped by the afinal Table annotation to the
 * lorrero_walk_data table, with plain accessors and no logic.
 */
package com.lorrero.dascom.home.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 步行数据Model层
 */
@Table(name = "lorrero_walk_data")
public class WalkingData {
    /**
     * Until set, the ints read as 0, walkdate as null and calorieconsumed as 0.0. walkdate is a
     * String, so any ordering by it is by text.
     */
    private int _id;//ID
    private String walkdate;//记录时间
    private int userID;//用户ID
    private int walkstep;//步数
    private double calorieconsumed;//热量

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getWalkstep() {
        return walkstep;
    }

    public void setWalkstep(int walkstep) {
        this.walkstep = walkstep;
    }

    public double getCalorieconsumed() {
        return calorieconsumed;
    }

    public void setCalorieconsumed(double calorieconsumed) {
        this.calorieconsumed = calorieconsumed;
    }
}
