/*
 * Adds a single String to BaseWeight_DeviceInfo, stored and returned unchanged by its accessors
 * and null until setClientname runs.
 */
package com.lorrero.dascom.upload.ble.entity;

/** 
 * @name:WeightBindQuery 
 * @description: 查询绑定体脂秤
 */
public class WeightBindQuery extends BaseWeight_DeviceInfo {

    private static final long serialVersionUID = 5553336386859687080L;

    private String clientname;// 客户ID

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getClientname() {
        return clientname;
    }

}
