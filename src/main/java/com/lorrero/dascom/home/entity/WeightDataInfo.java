/*
 * Serializable bean that keeps every value of a record, numbers and times included, as a String,
 * set and read through plain accessors with no parsing.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;

public class WeightDataInfo implements Serializable {

    private String id;
    /**
     * weight, height, BMI and BMR are text, so a caller must parse them before any arithmetic and
     * handle null or non-numeric values itself.
     */
    private String weight;
    private String userid;
    private String recordtime;
    /**
     * With upper-case field names the accessors are getBMI and setBMI, so bean tools that derive
     * property names from them see BMI rather than bmi.
     */
    private String BMI;
    private String BMR;
    private String height;
    private String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getBMR() {
        return BMR;
    }

    public void setBMR(String BMR) {
        this.BMR = BMR;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
