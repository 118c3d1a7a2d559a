/*
 * Adds two time windows, morning and evening, to BasePedometer_DeviceInfo's fields, each window
 * holding a begin time, an end time and a step count as strings. No parsing or checks happen here,
 * so begin-before-end order and numeric step counts are left to whoever fills the object.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class PedDataSync extends BasePedometer_DeviceInfo {
    /**
     * This subclass declares its own serialVersionUID, fixed at 1L.
     */
    private static final long serialVersionUID = 1L;
    private String morningBegin;//睡眠开始时间
    private String morningEnd;//睡眠结束时间
    private String morningStepNum;//睡眠步数
    /**
     * The evening fields mirror the morning ones one for one, with matching accessors below.
     */
    private String eveningBegin;//睡眠开始时间
    private String eveningEnd;//睡眠结束时间
    private String eveningStepNum;//睡眠步数

    /**
     * 睡眠开始时间
     */
    public String getMorningBegin() {
        return morningBegin;
    }
    /**
     * 睡眠开始时间
     */
    public void setMorningBegin(String morningBegin) {
        this.morningBegin = morningBegin;
    }

    /**
     * 睡眠结束时间
     */
    public String getMorningEnd() {
        return morningEnd;
    }

    /**
     * 睡眠结束时间
     */
    public void setMorningEnd(String morningEnd) {
        this.morningEnd = morningEnd;
    }

    /**
     * 睡眠步数
     */
    public String getMorningStepNum() {
        return morningStepNum;
    }

    /**
     * 睡眠步数
     */
    public void setMorningStepNum(String morningStepNum) {
        this.morningStepNum = morningStepNum;
    }

    /**
     * 睡眠开始时间
     */
    public String getEveningBegin() {
        return eveningBegin;
    }

    /**
     * 睡眠开始时间
     */
    public void setEveningBegin(String eveningBegin) {
        this.eveningBegin = eveningBegin;
    }

    /**
     * 睡眠结束时间
     */
    public String getEveningEnd() {
        return eveningEnd;
    }

    /**
     * 睡眠结束时间
     */
    public void setEveningEnd(String eveningEnd) {
        this.eveningEnd = eveningEnd;
    }

    /**
     * 睡眠步数
     */
    public String getEveningStepNum() {
        return eveningStepNum;
    }

    /**
     * 睡眠步数
     */
    public void setEveningStepNum(String eveningStepNum) {
        this.eveningStepNum = eveningStepNum;
    }
}
