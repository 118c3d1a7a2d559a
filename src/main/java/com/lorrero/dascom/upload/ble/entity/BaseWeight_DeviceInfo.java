/*
 * Serializable holder for client and device fields: client language and version, command, request
 * service type, device serial and type, and a sequence ID. Each field has a getter and setter that
 * store and return the value with no checks.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

public class BaseWeight_DeviceInfo implements Serializable {
	
	/**
	 * The explicit serial version keeps the serialized form stable across recompiles, but it only
	 * helps while field changes stay compatible.
	 */
	private static final long serialVersionUID = 7681873907910652987L;

	
	private String clientlanguage;
	
	private String commond;
	
	/**
	 * Boxed Integer, so a service type that was never set reads as null rather than 0.
	 */
	private Integer reqservicetype;
	
	private String clientvison;
	
	private String deviceserial;
	
	private String deviceType;
	
	private String sequenceID;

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
