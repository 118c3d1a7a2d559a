/*
 * Carries a sleep-data upload: the usual client and device identification strings, a request
 * service number and a list of SleepData records, all filled in through plain setters.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class SleepDataReq {
    private String deviceType;//手机操作系统
    private String deviceserial;// 设备唯一号
    private String clientlanguage;//客户端的系统语言
    private String commond;//指令代码
    private String clientvison;//客户端版本号
    private String sequenceID;//用户id
    /**
     * An int, so an unset service number reads 0 rather than null, unlike the Integer used in
     * RecipeUploadReq.
     */
    private int reqservicetype;//请求服务编号
    /**
     * No list is created here, so getSleepData returns null until setSleepData runs; the setter
     * keeps the caller's list rather than a copy, so later changes to it show through.
     */
    private List<SleepData> sleepData;

    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public int getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getClientlanguage() {
        return clientlanguage;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public List<SleepData> getSleepData() {
        return sleepData;
    }

    public void setSleepData(List<SleepData> sleepData) {
        this.sleepData = sleepData;
    }

}
