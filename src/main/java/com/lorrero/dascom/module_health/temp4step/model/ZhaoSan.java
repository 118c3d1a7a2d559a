/*
 * Plain mutable holder of thirteen String fields, each with a getter and setter that store and
 * return the value unchanged. Nothing is parsed or checked, so unset fields stay null and
 * number-like values such as step counts remain text.
 */
package com.lorrero.dascom.module_health.temp4step.model;

/* 上传数据的实体类 */

public class ZhaoSan{
    /**
     * The first seven fields describe the request and device; of these, ZhaoSanResponse carries
     * only commond and sequenceID.
     */
    private String clientvison;
    private String commond;
    private String deviceType  ;
    private String deviceserial;
    private String reqservicetype;
    private String sequenceID;
    private String clientlanguage;
    /**
     * The morning and evening windows each take a begin, end and step-count triple.
     * ZhaoSanResponse uses the same six names, so values map across one to one.
     */
    private String morningBegin;
    private String morningEnd;
    private String morningStepNum;
    private String eveningBegin;
    private String eveningEnd;
    private String eveningStepNum;


    /**
     * Returns null until the matching setter has been called.
     */
    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(String reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getClientlanguage() {
        return clientlanguage;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public String getMorningBegin() {
        return morningBegin;
    }

    /**
     * Stored as given; no time format or ordering against morningEnd is enforced.
     */
    public void setMorningBegin(String morningBegin) {
        this.morningBegin = morningBegin;
    }

    public String getMorningEnd() {
        return morningEnd;
    }

    public void setMorningEnd(String morningEnd) {
        this.morningEnd = morningEnd;
    }

    public String getMorningStepNum() {
        return morningStepNum;
    }

    /**
     * The step count is kept as a String, so callers must parse it and handle null or non-numeric
     * text themselves.
     */
    public void setMorningStepNum(String morningStepNum) {
        this.morningStepNum = morningStepNum;
    }

    public String getEveningBegin() {
        return eveningBegin;
    }

    public void setEveningBegin(String eveningBegin) {
        this.eveningBegin = eveningBegin;
    }

    public String getEveningEnd() {
        return eveningEnd;
    }

    public void setEveningEnd(String eveningEnd) {
        this.eveningEnd = eveningEnd;
    }

    public String getEveningStepNum() {
        return eveningStepNum;
    }

    /**
     * As with every setter here, null and empty strings are accepted and replace the previous
     * value.
     */
    public void setEveningStepNum(String eveningStepNum) {
        this.eveningStepNum = eveningStepNum;
    }
}
