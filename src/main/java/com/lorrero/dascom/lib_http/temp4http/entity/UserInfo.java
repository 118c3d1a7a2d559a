/*
 * Extends BasePedometer_DeviceInfo with a user's profile and goal values: birthDate, height, sex,
 * stepwith, goalStepNum, cal, km and weight, all written through setters only.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class UserInfo extends BasePedometer_DeviceInfo {
    private int birthDate;
    private int cal;
    private int goalStepNum;
    private int height;
    private int km;
    private int sex;
    private int stepwith;
    /**
     * weight is a String while every other field here is an int, so callers format the value
     * themselves, e.g. "65.5".
     */
    private String weight;

    public void setBirthDate(int birthDate) {
        this.birthDate = birthDate;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public void setGoalStepNum(int goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStepwith(int stepwith) {
        this.stepwith = stepwith;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
