/*
 * Holds the server's reply to a prescription sync or fetch request: the echoed command and user
 * id, a result code with its message, and the server version, all kept as strings.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 同步处方和获取处方数据的返回值
 */

public class RecipeSyncResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String commond;//指令代码 同步处方 GETPEDOMETERRECEIPE 获取处方 SETPEDOMETERRECEIPE
    private String respMsg;//返回结果描述
    /**
     * Kept as a string, so callers compare codes with String equality rather than numerically.
     */
    private String resultCode;//返回值编码
    private String sequenceID;//用户id
    private String serverversion;//服务器版本号

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all five fields for logging; a null field prints as the text
        // null instead of failing, e.g. commond='null'.
        return "RecipeSyncResult{" +
                "commond='" + commond + '\'' +
                ", respMsg='" + respMsg + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", serverversion='" + serverversion + '\'' +
                '}';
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
