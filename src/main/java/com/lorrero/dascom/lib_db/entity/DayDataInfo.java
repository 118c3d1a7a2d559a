/*
 * Mutable holder for one day's walking figures for a user and a device. It holds steps, goal,
 * distance, time, calories, fat, exercise amount, a date string and two further text fields. It
 * mixes primitives (state, userId, walkTime) with boxed Integer and Double fields. After the
 * no-argument constructor, the primitives therefore read 0 while the boxed fields read null. The
 * full constructor copies its eighteen arguments in declared order, and the accessors pass values
 * through with no check or derivation between fields.
 */
package com.lorrero.dascom.lib_db.entity;

/**
 * 每天的运动，包含的运动信息
 */
public class DayDataInfo {
    private Long id;
    private int state;
    /**
     * userId is an int here, while BloodInfo and GlucoseInfo hold userId as a String, so moving an
     * id between these records needs conversion.
     */
    private int userId;
    private String deviceSerial;
    /**
     * Boxed Integer: int w = getWeight(); throws NullPointerException when the field is null, so
     * check for null before arithmetic. The same holds for every Integer and Double field below.
     */
    private Integer weight;//体重
    private Integer stepWidth;//步幅
    private Integer goalStepNum;// 设定的目标步数
    /**
     * stepNumber, faststepnum, remaineffectiveSteps and goalStepNum are stored independently.
     * Nothing here recomputes one from another, so after setStepNumber the remaining-steps value
     * keeps its old number until it is set as well.
     */
    private Integer stepNumber;//步数（有效）
    private Double fatConsumed;//脂肪消耗
    private Integer walkDistance;//步行距离
    /**
     * The only primitive among the measurements, so an unset walkTime reads 0 and cannot be told
     * apart from a real zero, unlike the null of the boxed fields.
     */
    private int walkTime;//步行时间
    private Double calorieConsumed;//卡路里
    private Double exerciseAmount;//运动量
    /**
     * A plain String with no date format enforced, so matching or ordering days by it depends on
     * every writer using the same format.
     */
    private String walkdate;//步行日期
    private Integer faststepnum;//快速步数（无效）
    private Integer remaineffectiveSteps;//剩余有效步数
    private String zmrule;//芝麻积分文案
    private String zmstatus;//芝麻积分授权状态

    public String getZmstatus() {
        return zmstatus;
    }

    public void setZmstatus(String zmstatus) {
        this.zmstatus = zmstatus;
    }

    public String getZmrule() {
        return zmrule;
    }

    public void setZmrule(String zmrule) {
        this.zmrule = zmrule;
    }

    public Integer getRemaineffectiveSteps() {
        return remaineffectiveSteps;
    }

    public void setRemaineffectiveSteps(Integer remaineffectiveSteps) {
        this.remaineffectiveSteps = remaineffectiveSteps;
    }

    public Integer getFaststepnum() {
        return faststepnum;
    }

    public void setFaststepnum(Integer faststepnum) {
        this.faststepnum = faststepnum;
    }

    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public Double getExerciseAmount() {
        return exerciseAmount;
    }

    public void setExerciseAmount(Double exerciseAmount) {
        this.exerciseAmount = exerciseAmount;
    }

    public Double getCalorieConsumed() {
        return calorieConsumed;
    }

    public void setCalorieConsumed(Double calorieConsumed) {
        this.calorieConsumed = calorieConsumed;
    }

    public int getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }

    public Integer getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(Integer walkDistance) {
        this.walkDistance = walkDistance;
    }

    public Double getFatConsumed() {
        return fatConsumed;
    }

    public void setFatConsumed(Double fatConsumed) {
        this.fatConsumed = fatConsumed;
    }

    public Integer getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(Integer stepNumber) {
        this.stepNumber = stepNumber;
    }

    public Integer getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(Integer goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public Integer getStepWidth() {
        return stepWidth;
    }

    public void setStepWidth(Integer stepWidth) {
        this.stepWidth = stepWidth;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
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
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * state, userId and walkTime are primitive parameters. Passing a null Integer variable to one
     * of them unboxes at the call site and throws NullPointerException before any field is set.
     */
    public DayDataInfo(Long id, int state, int userId, String deviceSerial,
            Integer weight, Integer stepWidth, Integer goalStepNum,
            Integer stepNumber, Double fatConsumed, Integer walkDistance,
            int walkTime, Double calorieConsumed, Double exerciseAmount,
            String walkdate, Integer faststepnum, Integer remaineffectiveSteps,
            String zmrule, String zmstatus) {
        this.id = id;
        this.state = state;
        this.userId = userId;
        this.deviceSerial = deviceSerial;
        this.weight = weight;
        this.stepWidth = stepWidth;
        this.goalStepNum = goalStepNum;
        this.stepNumber = stepNumber;
        this.fatConsumed = fatConsumed;
        this.walkDistance = walkDistance;
        this.walkTime = walkTime;
        this.calorieConsumed = calorieConsumed;
        this.exerciseAmount = exerciseAmount;
        this.walkdate = walkdate;
        this.faststepnum = faststepnum;
        this.remaineffectiveSteps = remaineffectiveSteps;
        this.zmrule = zmrule;
        this.zmstatus = zmstatus;
    }

    /**
     * state, userId and walkTime start at 0; every boxed and String field starts null.
     */
    public DayDataInfo() {
    }
}
