/*
 * Serializable bean of seven request fields. Each is read and written only through its plain
 * getter and setter, which store values as given without checks. Java serialization keeps all
 * seven, since none is transient. reqservicetype reads 0 and the six strings read null until set.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

public class SetCompRule implements Serializable {

    private String commond;
    private String deviceType;
    private String deviceserial;
    /**
     * The only primitive field, so a value never set cannot be told apart from an explicit 0.
     */
    private int reqservicetype;
    private String sequenceID;
    private String clientvison;
    private String rule;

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

    public int getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

}
