/*
 * Request bean that combines the header fields also seen in DownloadRecipe, plus a client
 * language, with two payloads: a heart-rate list and a sport list, each beside its own package
 * string. The accessors store and return values as given, so nothing here links a package string
 * to its list.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class HeartRateDataReq {
    private String clientvison; // 客户端版本号
    private String deviceserial; // 硬件序列号
    private String deviceType; // 硬件类型
    private String sequenceID; // 唯一标示
    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int reqservicetype; // 请求类型
    private String commond;// 命令字
    private String clientlanguage;//终端语言
    /**
     * Set independently of heartRateData; no accessor computes or checks it, so it stays as last
     * set even after the list changes.
     */
    private String heartRatePackage;//数据包长度
    /**
     * The setter keeps the given list reference, so adding to the caller's list after
     * setHeartRateData also changes what this request holds.
     */
    private List<SHeartRateData> heartRateData;

    /*运动数据*/
    private String sportDataPackage;        //业务数据总长度
    /**
     * The accessor names follow this field's spelling (getSprotData/setSprotData), so
     * bean-property mapping sees the property as sprotData; like the heart-rate pair, it is not
     * kept in step with sportDataPackage by any code here.
     */
    private List<SportData> sprotData;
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

    public String getHeartRatePackage() {
        return heartRatePackage;
    }

    public void setHeartRatePackage(String heartRatePackage) {
        this.heartRatePackage = heartRatePackage;
    }

    public List<SHeartRateData> getHeartRateData() {
        return heartRateData;
    }

    public void setHeartRateData(List<SHeartRateData> heartRateData) {
        this.heartRateData = heartRateData;
    }

    public String getSportDataPackage() {
        return sportDataPackage;
    }

    public void setSportDataPackage(String sportDataPackage) {
        this.sportDataPackage = sportDataPackage;
    }

    public List<SportData> getSprotData() {
        return sprotData;
    }

    public void setSprotData(List<SportData> sprotData) {
        this.sprotData = sprotData;
    }
}
