/*
 * Carries the result of a bind query for a weight device as plain mutable fields, read and written
 * through paired getters and setters with no checks or conversion. Three fields start with fixed
 * default strings, so a fresh instance already reports them until a setter replaces them, while
 * the rest start as null. The list of per-entry results is held by reference, so changes made
 * through the list returned by the getter show up in this object.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.util.List;

/**
 * BindQueryResult的 result
 *
 */
public class R_WeightBindQuery {


    /**微动设备序列号*/
    private String deviceSerival = "068000000021000000001000085154047";
    /**微动设备类型*/
    private String deviceType = "BW310";
    /**微动设备通知结果的类型*/
    private String respMsg = "respMsg";
    /**微动服务平台版本*/
    private String serverversion;
    /**微动设备应用通知唯一标识*/
    private String sequenceID;
    /**微动设备服务结果码*/
    private String resultCode;
    /**微动应用指令*/
    private String commond;

    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    private List<RBindQuery> weightQueryList;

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
}
