/*
 * Holds one pedometer's settings, the totals of its latest exercise and, through the extension
 * fields, the data of a single hourly packet (package id, walk date, hour and distance). It is a
 * plain Serializable bean with getters and setters only; it has no checks or derived values, so
 * every range in the field comments is left to the code that parses device bytes and builds
 * uploads. Several exercise totals are Strings that default to "0", so a field nobody sets still
 * reads as parseable zero text. The int counters start at 0, timezone starts at 8, and the
 * reference fields without a default start as null.
 */
package com.lorrero.dascom.module_health.ble_upload.pedometer;

import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;

import java.io.Serializable;

/**
 * @Description 计步器设备实体
 */
public class PedometerDevice implements Serializable {

    private String deviceMode;          //设备型号
    private int deviceVersion;          //设备版本号
    private String deviceSerial;        //设备序列号
    /**
     * The daily step goal written to the device; 0 until a setter runs.
     */
    private int goalStepNum;            //设备的目标步数配置
    /**
     * Weight is the only fractional setting; the other device settings are whole ints.
     */
    private double weight;             //设备的体重配置
    private int stepWidth;              //设备的步宽配置
    private int recipeSwitch;           //设备的处方开关配置
    /**
     * The morning and evening windows each carry a begin point, an end point, a valid-step figure
     * and a goal; the eight fields are set one at a time, and nothing keeps begin before end.
     */
    private int morningBegin;           //早始时间点配置
    private int morningEnd;             //早止时间点配置
    private int morningStepNum;         //早有效步数配置
    private int morningGoalStepNum;        //早目标步数配置
    private int eveningBegin;           //晚始时间点配置
    private int eveningEnd;             //晚止时间点配置
    private int eveningStepNum;         //晚有效步数配置
    private int eveningGoalStepNum;        //晚目标步数配置
    private int sensitivity;            //设备的灵敏度
    /**
     * Kept as text, like serverTime, so any parsing into a date happens wherever the value is
     * used.
     */
    private String deviceTime;          //本地持有的设备日历钟时间
    /**
     * Starts at 8 and stays so unless setTimezone is called.
     */
    private int timezone = 8;            //设备的时区
    private String serverTime;          //服务器当前时间
    /**
     * An int starting at 0, unlike the String totals that follow.
     */
    private int stepCount = 0;          //本次锻炼的步数
    /**
     * These exercise totals are stored as text and default to "0", so a caller that parses them
     * gets zero rather than a null error when nothing was set.
     */
    private String consumeCalory = "0"; //本次锻炼消耗的热量,千卡
    private String stepTime = "0";      //锻炼的分钟数
    private String amountExerc = "0";   //锻炼量
    private String perfectStepCount = "0";      //完美步数
    private String effectStep = "0";    //有效步数
    /**
     * Defaults to the empty string, not "0" like its neighbours, so a check for an unset mode has
     * to test for empty.
     */
    private String zhaoSanMusiState = "";   //招三招四Mode 简版和全版 a : 全版 ； b : 简版
    private String recipeName = "0";       //当日处方名字
    /**
     * A String, so a comparison with 0, 1 or 100 must be made on text or after parsing.
     */
    private String aimRecipeAchieve = "0";  //当日处方达成情况，取值0,1,100
    private String aimRecipeNum = "0";      //当日处方个数
    /**
     * Null until setRecipeItem is called; it has no default.
     */
    private RecipeData recipeItem;

    //计步器扩展字段
    private String totalDistance;       //米数
    /**
     * In the hourly reader, package ids run from 0 to 743 and wrap back to 0.
     */
    private int packageId;              //包序号
    /**
     * Kept as text and null until set, like totalDistance.
     */
    private String walkDate;            //锻炼时间
    /**
     * False until setLastest(true) is called.
     */
    private boolean isLastest;   //判定是否是最新这该数据
    /**
     * An int hour; two-digit formatting such as 00 is left to the caller.
     */
    private int walkHour;               //锻炼小时值 0-23 -> 00-23

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(int deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(int goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getStepWidth() {
        return stepWidth;
    }

    public void setStepWidth(int stepWidth) {
        this.stepWidth = stepWidth;
    }

    public int getRecipeSwitch() {
        return recipeSwitch;
    }

    public void setRecipeSwitch(int recipeSwitch) {
        this.recipeSwitch = recipeSwitch;
    }

    public int getMorningBegin() {
        return morningBegin;
    }

    public void setMorningBegin(int morningBegin) {
        this.morningBegin = morningBegin;
    }

    public int getMorningEnd() {
        return morningEnd;
    }

    public void setMorningEnd(int morningEnd) {
        this.morningEnd = morningEnd;
    }

    public int getMorningStepNum() {
        return morningStepNum;
    }

    public void setMorningStepNum(int morningStepNum) {
        this.morningStepNum = morningStepNum;
    }

    public int getMorningGoalStepNum() {
        return morningGoalStepNum;
    }

    public void setMorningGoalStepNum(int morningGoalStepNum) {
        this.morningGoalStepNum = morningGoalStepNum;
    }

    public int getEveningBegin() {
        return eveningBegin;
    }

    public void setEveningBegin(int eveningBegin) {
        this.eveningBegin = eveningBegin;
    }

    public int getEveningEnd() {
        return eveningEnd;
    }

    public void setEveningEnd(int eveningEnd) {
        this.eveningEnd = eveningEnd;
    }

    public int getEveningStepNum() {
        return eveningStepNum;
    }

    public void setEveningStepNum(int eveningStepNum) {
        this.eveningStepNum = eveningStepNum;
    }

    public int getEveningGoalStepNum() {
        return eveningGoalStepNum;
    }

    public void setEveningGoalStepNum(int eveningGoalStepNum) {
        this.eveningGoalStepNum = eveningGoalStepNum;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * A plain assignment: counts are neither summed nor checked here.
     */
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public String getConsumeCalory() {
        return consumeCalory;
    }

    public void setConsumeCalory(String consumeCalory) {
        this.consumeCalory = consumeCalory;
    }

    public String getStepTime() {
        return stepTime;
    }

    public void setStepTime(String stepTime) {
        this.stepTime = stepTime;
    }

    public String getAmountExerc() {
        return amountExerc;
    }

    public void setAmountExerc(String amountExerc) {
        this.amountExerc = amountExerc;
    }

    public String getPerfectStepCount() {
        return perfectStepCount;
    }

    public void setPerfectStepCount(String perfectStepCount) {
        this.perfectStepCount = perfectStepCount;
    }

    public String getEffectStep() {
        return effectStep;
    }

    public void setEffectStep(String effectStep) {
        this.effectStep = effectStep;
    }

    public String getZhaoSanMusiState() {
        return zhaoSanMusiState;
    }

    public void setZhaoSanMusiState(String zhaoSanMusiState) {
        this.zhaoSanMusiState = zhaoSanMusiState;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getAimRecipeAchieve() {
        return aimRecipeAchieve;
    }

    public void setAimRecipeAchieve(String aimRecipeAchieve) {
        this.aimRecipeAchieve = aimRecipeAchieve;
    }

    public String getAimRecipeNum() {
        return aimRecipeNum;
    }

    public void setAimRecipeNum(String aimRecipeNum) {
        this.aimRecipeNum = aimRecipeNum;
    }

    public RecipeData getRecipeItem() {
        return recipeItem;
    }

    public void setRecipeItem(RecipeData recipeItem) {
        this.recipeItem = recipeItem;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getWalkDate() {
        return walkDate;
    }

    public void setWalkDate(String walkDate) {
        this.walkDate = walkDate;
    }

    public int getWalkHour() {
        return walkHour;
    }

    public void setWalkHour(int walkHour) {
        this.walkHour = walkHour;
    }

    /**
     * Bean naming for a boolean: isLastest and setLastest expose a property named lastest.
     */
    public boolean isLastest() {
        return isLastest;
    }

    public void setLastest(boolean lastest) {
        this.isLastest = lastest;
    }
}
