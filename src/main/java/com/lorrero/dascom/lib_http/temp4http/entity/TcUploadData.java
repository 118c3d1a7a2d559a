/*
 * Carries a body-fat scale upload: the client and device identification strings, a request service
 * number, a spare impedance field, and a list of TcData measurements.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * content: 体脂称:数据上传(对应http)
 */

public class TcUploadData implements Serializable {
    private String deviceType;//手机操作系统
    private String deviceserial;// 设备唯一号
    private String clientlanguage;//客户端的系统语言
    private String commond;//指令代码
    private String clientvison;//客户端版本号
    private String sequenceID;//用户id
    /**
     * An int, so it reads 0 until set.
     */
    private int reqservicetype;//请求服务编号

    private String bodyImpedance;//（备用字段）

    /**
     * Starts as an empty ArrayList, so getTcData returns a list that can be added to at once; only
     * setTcData(null) makes it null. The field name matches its element type's simple name.
     */
    private List<TcData> TcData = new ArrayList<>();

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

    public String getBodyImpedance() {
        return bodyImpedance;
    }

    public void setBodyImpedance(String bodyImpedance) {
        this.bodyImpedance = bodyImpedance;
    }

    /**
     * The fully qualified type names the TcData class of this package, next to the field of the
     * same name.
     */
    public List<com.lorrero.dascom.lib_http.temp4http.entity.TcData> getTcData() {
        return TcData;
    }

    /**
     * Stores the given list itself, replacing the default one, so later changes made by the caller
     * show through.
     */
    public void setTcData(List<com.lorrero.dascom.lib_http.temp4http.entity.TcData> tcData) {
        TcData = tcData;
    }
}
