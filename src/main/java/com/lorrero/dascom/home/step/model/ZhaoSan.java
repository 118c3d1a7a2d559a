/*
 * Holds a request carrying morning and evening step settings. It has the shared header fields
 * (command, client version, device type, serial, service type, sequence ID), a client language,
 * and a begin, an end and a step count for each of morning and evening. Every field is a String
 * with a plain getter and setter and no checks. The class has no constructor of its own, so all
 * fields start null.
 */
package com.lorrero.dascom.home.step.model;

public class ZhaoSan {

    private String commond;
    private String clientvison;
    private String deviceType;

    private String deviceserial;
    /**
     * reqservicetype is a String here, while BindQuery and UploadData hold it as an Integer, so
     * values moved between them need conversion.
     */
    private String reqservicetype;
    private String sequenceID;
    private String clientlanguage;// ZH
    /**
     * Each period has a begin and an end here, while UserPedInfo keeps a single time string per
     * period, so these classes do not map onto each other field for field.
     */
    private String morningBegin;
    private String morningEnd;
    /**
     * Step counts are Strings too, so numeric checks or arithmetic on them need parsing first.
     */
    private String morningStepNum;
    private String eveningBegin;
    private String eveningEnd;
    private String eveningStepNum;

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

    public void setEveningStepNum(String eveningStepNum) {
        this.eveningStepNum = eveningStepNum;
    }
}
