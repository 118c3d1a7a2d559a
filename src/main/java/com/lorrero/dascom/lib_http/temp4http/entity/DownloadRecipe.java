/*
 * Request header bean holding a client version, command word, device type and serial, a request
 * type code and a sequence ID, all set and read through plain accessors with no validation.
 * HeartRateDataReq carries the same six fields under the same names.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class DownloadRecipe implements Serializable {
    /**
     * Fixed at 1L so streams written by one build stay readable by another while the field set
     * stays compatible; an incompatible field change needs a new value.
     */
    private static final long serialVersionUID = 1L;
    private String clientvison; // 客户端版本号
    private String commond; // 命令字
    private String deviceType; // 硬件类型
    private String deviceserial; // 硬件序列号
    /**
     * Primitive, so an unset request type reads as 0 rather than null, whereas the string fields
     * read as null until set.
     */
    private int reqservicetype; // 请求类型
    private String sequenceID; // 唯一标示

    /**
     * 客户端版本号
     */
    public String getClientvison() {
        return clientvison;
    }

    /**
     * 客户端版本号
     */
    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    /**
     * 命令字
     */
    public String getCommond() {
        return commond;
    }

    /**
     * 命令字
     */
    public void setCommond(String commond) {
        this.commond = commond;
    }

    /**
     * 硬件类型
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 硬件类型
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 硬件序列号
     */
    public String getDeviceserial() {
        return deviceserial;
    }

    /**
     * 硬件序列号
     */
    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    /**
     * 请求类型
     */
    public int getReqservicetype() {
        return reqservicetype;
    }

    /**
     * 请求类型
     */
    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    /**
     * 唯一标示
     */
    public String getSequenceID() {
        return sequenceID;
    }

    /**
     * 唯一标示
     */
    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }
}
