/*
 * Carries the request parameters for a prescription sync or fetch call as seven string fields with
 * plain getters and setters. Nothing is validated or defaulted, so every field stays null until
 * its setter runs, and the caller must fill in what the server expects before the object is sent.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 同步处方和获取处方数据的实体类
 */

public class RecipeSyncEntity implements Serializable {

    /**
     * Fixed serialization version, so Java-serialized instances stay readable after compatible
     * field changes in this class.
     */
    private static final long serialVersionUID = 1L;
    private String deviceType;//手机操作系统
    private String deviceserial;//设备唯一号
    private String commond;//指令代码 同步处方 GETPEDOMETERRECEIPE 获取处方 SETPEDOMETERRECEIPE
    private String clientvison;//客户端版本号
    private String sequenceID;//用户ID
    private String reqservicetype;//请求服务编号
    /**
     * Only this request type carries the prescription number; the matching RecipeSyncResult reply
     * has no such field.
     */
    private String recipenumber;//处方编号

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

    public String getRecipenumber() {
        return recipenumber;
    }

    public void setRecipenumber(String recipenumber) {
        this.recipenumber = recipenumber;
    }
}
