/*
 * Holds one body-composition record for a user: the strings nickName, realName and sex, the ints
 * age and pyAge, height and weight, a recordTime, and float measures such as bmi, bmr and several
 * percentages. It is a plain getter and setter holder with no logic, so values keep whatever units
 * and scale their source gives them. userid and origWeight have setters but no getters in this
 * class.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class TcData {
    /**
     * Ints default to 0, so an unset age cannot be told apart from a stored 0.
     */
    private int age;
    /**
     * Floats keep single precision, about 7 significant digits, so a value such as 0.1 is stored
     * as the nearest float, not exactly.
     */
    private float ami;
    private float bmi;
    private float bmr;
    /**
     * bodyAnalysis is an int code here, while TcfData keeps its bodyanalysis as a String.
     */
    private int bodyAnalysis;
    /**
     * bodyImpedance is text, so callers parse it themselves and must allow for null.
     */
    private String bodyImpedance;
    private float fatPercent;
    private float fatUnderPercent;
    private int healthEvaluation;
    private float height;
    private float mineralPercent;
    private float musclePercent;
    private String nickName;
    /**
     * origWeight is written through setOrigWeight only; no getter in this class reads it back.
     */
    private float origWeight;
    private float proteinPercent;
    /**
     * pyAge is an int alongside age, and both read 0 until set.
     */
    private int pyAge;
    private String realName;
    /**
     * recordTime is a long, so it can hold values beyond the int limit of about 2.1 billion.
     */
    private long recordTime;
    /**
     * sex is a String here, whereas NearbyFriendResp and UserInfo keep sex as an int.
     */
    private String sex;
    private float smmPercent;
    /**
     * userid likewise has a setter but no getter in this class.
     */
    private int userid;
    private float waterPercent;
    private float weight;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getAmi() {
        return ami;
    }

    public void setAmi(float ami) {
        this.ami = ami;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getBmr() {
        return bmr;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public int getBodyAnalysis() {
        return bodyAnalysis;
    }

    public void setBodyAnalysis(int bodyAnalysis) {
        this.bodyAnalysis = bodyAnalysis;
    }

    public String getBodyImpedance() {
        return bodyImpedance;
    }

    public void setBodyImpedance(String bodyImpedance) {
        this.bodyImpedance = bodyImpedance;
    }

    public float getFatPercent() {
        return fatPercent;
    }

    public void setFatPercent(float fatPercent) {
        this.fatPercent = fatPercent;
    }

    public float getFatUnderPercent() {
        return fatUnderPercent;
    }

    public void setFatUnderPercent(float fatUnderPercent) {
        this.fatUnderPercent = fatUnderPercent;
    }

    public int getHealthEvaluation() {
        return healthEvaluation;
    }

    public void setHealthEvaluation(int healthEvaluation) {
        this.healthEvaluation = healthEvaluation;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getMineralPercent() {
        return mineralPercent;
    }

    public void setMineralPercent(float mineralPercent) {
        this.mineralPercent = mineralPercent;
    }

    public float getMusclePercent() {
        return musclePercent;
    }

    public void setMusclePercent(float musclePercent) {
        this.musclePercent = musclePercent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrigWeight(float origWeight) {
        this.origWeight = origWeight;
    }

    public float getProteinPercent() {
        return proteinPercent;
    }

    public void setProteinPercent(float proteinPercent) {
        this.proteinPercent = proteinPercent;
    }

    public int getPyAge() {
        return pyAge;
    }

    public void setPyAge(int pyAge) {
        this.pyAge = pyAge;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public float getSmmPercent() {
        return smmPercent;
    }

    public void setSmmPercent(float smmPercent) {
        this.smmPercent = smmPercent;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public float getWaterPercent() {
        return waterPercent;
    }

    public void setWaterPercent(float waterPercent) {
        this.waterPercent = waterPercent;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
