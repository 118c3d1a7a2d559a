/*
 * Serializable bean that carries seven client and device header values, all strings except the
 * boxed integer service type. It has plain getter and setter pairs with no checks and no defaults,
 * so every field stays null until a setter is called.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class BaseBlood_DeviceInfo implements Serializable
{

	/**
	 * Fixed stream version; if it changes, instances serialized under the old value no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String clientvison;
	
	private String deviceserial;
	
	private String deviceType;
	
	private String sequenceID;
	
	/**
	 * Boxed Integer, so an unset value is null rather than 0, and unboxing it into an int without
	 * a check throws.
	 */
	private Integer reqservicetype;
	
	private String commond;
	
	private String clientlanguage;
	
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

	
}
