/*
 * Serializable bean that holds the same seven request header fields as the blood device info
 * class, with getter and setter pairs and a toString for logging. No field has a default or a
 * check, so each value is exactly what a caller set, or null.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class BaseGlucose_DeviceInfo implements Serializable
{

	/**
	 * Fixed at 1, so serialized instances stay readable only while this value and the field layout
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String clientvison;	//客户端版本
	
	private String deviceserial;	//设备名称,设备唯一标识,非空
	
	private String deviceType;	//设备类型
	
	private String sequenceID;	//消息唯一标识
	
	private Integer reqservicetype;	//请求类型
	
	private String commond;	//请求命令
	
	private String clientlanguage;	//客户端语言

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public Integer getReqservicetype() {
		return reqservicetype;
	}

	/**
	 * Accepts null, and the getter then returns null unchanged.
	 */
	public void setReqservicetype(Integer reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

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

	@Override
	public String toString() {
		// Quotes every string field but prints reqservicetype bare, so an unset type shows as null
		// without quotes.
		return "BaseGlucose_DeviceInfo{" +
				"clientvison='" + clientvison + '\'' +
				", deviceserial='" + deviceserial + '\'' +
				", deviceType='" + deviceType + '\'' +
				", sequenceID='" + sequenceID + '\'' +
				", reqservicetype=" + reqservicetype +
				", commond='" + commond + '\'' +
				", clientlanguage='" + clientlanguage + '\'' +
				'}';
	}
}
