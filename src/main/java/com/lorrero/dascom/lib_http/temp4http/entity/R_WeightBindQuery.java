/*
 * Holds the scale pairing-query reply: a list of RBindQuery entries plus a device serial, a device
 * type, a message and the usual envelope fields. The serial, type and message start with preset
 * values, so an instance that is never given other values reports those presets through its
 * getters and toString. The list and the other envelope fields start as null.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

/**
 * 体重秤配对信息查询返回信息
 */
public class R_WeightBindQuery {
    /**
     * This preset stays until setDeviceSerival is called, and any call, including one with null,
     * replaces it.
     */
    private String deviceSerival = "068000000021000000001000085154047";
    private String deviceType = "BW310";
    private String respMsg ="respMsg";
    /**
     * Null until set; getWeightQueryList returns the stored list itself, so callers must check for
     * null before iterating, and changes made through the returned list change this object.
     */
    private List<RBindQuery> weightQueryList;
    private String serverversion;
    private String sequenceID;
    private String resultCode;
    private String commond;

    public List<RBindQuery> getWeightQueryList() {
        return weightQueryList;
    }

    public void setWeightQueryList(List<RBindQuery> weightQueryList) {
        this.weightQueryList = weightQueryList;
    }

    public String getDeviceSerival() {
        return deviceSerival;
    }

    public void setDeviceSerival(String deviceSerival) {
        this.deviceSerival = deviceSerival;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    /**
     * The list is joined in by string concatenation, so an unset list appears as null in the
     * output.
     */
    @Override
    public String toString() {
        return "R_WeightBindQuery{" +
                "deviceSerival='" + deviceSerival + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", respMsg='" + respMsg + '\'' +
                ", weightQueryList=" + weightQueryList +
                ", serverversion='" + serverversion + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", commond='" + commond + '\'' +
                '}';
    }
}
