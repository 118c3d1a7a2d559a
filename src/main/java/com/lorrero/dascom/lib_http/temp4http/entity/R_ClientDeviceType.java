/*
 * Carries the reply that tells the client which device type a user has, together with the common
 * envelope fields (result code, message, command, sequence id and server version). Each field is a
 * String reached only through its getter and setter.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class R_ClientDeviceType {
    private String resultCode;
    private String respMsg;
    private String commond;
    private String serverversion;
    private String sequenceID;

    //1为华为；2为纽曼
    private String devicetype;

    /**
     * The type code is a String, so a check must compare text, for example
     * "1".equals(getDevicetype()), which also tolerates a null value.
     */
    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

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
