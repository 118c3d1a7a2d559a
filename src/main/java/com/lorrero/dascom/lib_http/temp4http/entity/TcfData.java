/*
 * Holds one body-composition record like TcData, with extra fields: dataType, standardWeight,
 * fatInner, and weightControl, fatControl and muscleControl. Most measures here are doubles, while
 * height, weight, origWeight and smm stay floats and bmr is an int, so copying values between
 * TcData and TcfData needs conversions. It is a getter and setter holder with no logic; userid and
 * bodyImpedance have setters but no getters.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class TcfData {
    private int age;
    /**
     * A double keeps about 15 to 16 significant digits, so a float widened into it shows its exact
     * binary value; for example, 0.1f becomes 0.10000000149011612.
     */
    private double bmi;
    /**
     * bmr is an int here but a float in TcData; a cast such as (int) 1450.7f gives 1450 and drops
     * the fraction.
     */
    private int bmr;
    /**
     * bodyanalysis is a String here, while TcData keeps bodyAnalysis as an int; the a in this name
     * is lowercase.
     */
    private String bodyanalysis;
    /**
     * bodyImpedance can be written through its setter, but no getter reads it back here.
     */
    private String bodyImpedance;
    /**
     * dataType is an int code and reads 0 until set.
     */
    private int dataType;
    private double fatControl;
    private double fatInner;
    private double fatPercent;
    private int healthEvaluation;
    /**
     * height, weight and origWeight stay float, so a float copied from TcData needs no conversion.
     */
    private float height;
    private double mineral;
    private double muscle;
    private double muscleControl;
    private String nickName;
    private float origWeight;
    private double proteinPercent;
    private int pyAge;
    private String realName;
    /**
     * recordTime is a long, as in TcData, so the value moves between the two classes without
     * narrowing.
     */
    private long recordTime;
    /**
     * sex is a String, as in TcData.
     */
    private String sex;
    /**
     * smm is a float, while the other composition measures here are doubles.
     */
    private float smm;
    /**
     * standardWeight is a double, unlike weight and origWeight, which are floats.
     */
    private double standardWeight;
    /**
     * userid has only a setter here.
     */
    private int userid;
    private double waterPercent;
    private float weight;
    /**
     * weightControl, fatControl and muscleControl are doubles with no counterpart in TcData.
     */
    private double weightControl;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public int getBmr() {
        return bmr;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public String getBodyanalysis() {
        return bodyanalysis;
    }

    public void setBodyanalysis(String bodyanalysis) {
        this.bodyanalysis = bodyanalysis;
    }

    public void setBodyImpedance(String bodyImpedance) {
        this.bodyImpedance = bodyImpedance;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public double getFatControl() {
        return fatControl;
    }

    public void setFatControl(double fatControl) {
        this.fatControl = fatControl;
    }

    public double getFatInner() {
        return fatInner;
    }

    public void setFatInner(double fatInner) {
        this.fatInner = fatInner;
    }

    public double getFatPercent() {
        return fatPercent;
    }

    public void setFatPercent(double fatPercent) {
        this.fatPercent = fatPercent;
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

    public double getMineral() {
        return mineral;
    }

    public void setMineral(double mineral) {
        this.mineral = mineral;
    }

    public double getMuscle() {
        return muscle;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public double getMuscleControl() {
        return muscleControl;
    }

    public void setMuscleControl(double muscleControl) {
        this.muscleControl = muscleControl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public float getOrigWeight() {
        return origWeight;
    }

    public void setOrigWeight(float origWeight) {
        this.origWeight = origWeight;
    }

    public double getProteinPercent() {
        return proteinPercent;
    }

    public void setProteinPercent(double proteinPercent) {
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

    public float getSmm() {
        return smm;
    }

    public void setSmm(float smm) {
        this.smm = smm;
    }

    public double getStandardWeight() {
        return standardWeight;
    }

    public void setStandardWeight(double standardWeight) {
        this.standardWeight = standardWeight;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public double getWaterPercent() {
        return waterPercent;
    }

    public void setWaterPercent(double waterPercent) {
        this.waterPercent = waterPercent;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public double getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(double weightControl) {
        this.weightControl = weightControl;
    }
}
