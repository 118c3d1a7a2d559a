/*
 * Holds the shared request header fields as plain strings, with getters and setters and no
 * defaults. Every field, including reqservicetype, stays null until its setter is called. Nothing
 * here checks or converts values; each setter stores exactly what it is given.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

public class BaseDevice {

    private String clientlanguage;
    private String sequenceID;
    /**
     * 血糖请求码：    PcGlucoseUploadData
     * 血压请求码：    PCBloodUploadData
     * 尿酸请求码：    UricAcidCensusUploadData
     * 糖化血红蛋白请求码：PcHba1cUploadData
     */
    private String commond;
    private String clientvison;
    private String userid;
    private String deviceserial;
    private String deviceType;

    public String getClientlanguage() {
        return clientlanguage;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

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

    /**
     * Unlike the census classes, which keep this as an int that defaults to 2, here it is a String
     * with no default.
     */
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * It is declared after the accessors, but where a field sits in the source has no effect on
     * the getters and setters above.
     */
    private String reqservicetype;

}
