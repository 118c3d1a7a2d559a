/*
 * Holds the reply to a recipe sync request: the command, the type of notice in respMsg, the result
 * code, the sequence ID and the server version, each as a string with a plain getter and setter.
 * It carries the same reply fields as R_WeightBindQuery but without device fields or defaults, and
 * it implements Serializable while that class does not.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

/**
 * 微动同步处方 Result
 * 二层entity
 */
public class RecipeSyncResult implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * 微动应用指令
     */
    private String commond;
    /**
     * 微动设备通知结果的类型
     */
    private String respMsg;
    /**
     * 微动设备服务结果码
     */
    private String resultCode;
    /**
     * 微动设备应用通知唯一标识
     */
    private String sequenceID;
    /**
     * 微动服务平台版本
     */
    private String serverversion;

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }
}
