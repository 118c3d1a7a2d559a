package com.lorrero.dascom.lib_http.temp4http.entity;

public class GlucoseBind {
    private String bindtype;
    private String clientlanguage;
    private String commond;
    private String deviceserial;
    private String deviceType;
    private String password;
    private int reqservicetype;
    private String sequenceID;
    private String username;

    public void setBindtype(String bindtype) {
        this.bindtype = bindtype;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
