/*
 * Holds the request sent to sync a recipe: client version, command, device type and serial,
 * request service type, a sequence ID and the recipe number, all as strings with plain accessors.
 * The sequenceID field also appears in RecipeSyncResult and RecipeLOEntity.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

/**
 * 微动同步处方RequestMessage
 *
 */
public class RecipeSyncEntity implements Serializable{

    /**
	 * 微动同步处方异步请求为通知类请求，
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Starts null like every field here; unlike R_WeightBindQuery, no default device type or
	 * serial is filled in, so each value stays null until its setter runs.
	 */
	private String clientvison;
    /**微动应用指令*/
    private String commond;
    /**微动设备类型*/
    private String deviceType;
    /**微动设备序列号*/
    private String deviceserial;
    /**微动应用请求服务类型*/
    private String reqservicetype;
    /**微动设备应用请求唯一标识*/
    private String sequenceID;
    /**处方编号*/
    private String recipenumber;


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
