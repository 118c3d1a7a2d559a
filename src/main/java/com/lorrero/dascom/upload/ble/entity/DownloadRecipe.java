/*
 * Serializable holder for client version, command, device type and serial, request service type
 * and sequence ID, each with a plain getter and setter.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

public class DownloadRecipe implements Serializable {
	private static final long serialVersionUID = 1L;
	private String clientvison;
	private String commond;
	private String deviceType;
	private String deviceserial;
	/**
	 * Primitive int, so an unset service type reads as 0, unlike the nullable Integer in
	 * BaseWeight_DeviceInfo.
	 */
	private int reqservicetype;
	private String sequenceID;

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

}
