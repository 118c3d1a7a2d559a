/*
 * Serializable request header bean like the other device-info classes, except that three fields
 * start with defaults: the client version from the shared Config constant, service type 0 and
 * language "china". The other fields stay null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import com.lorrero.dascom.lib_base.utils.Config;

import java.io.Serializable;

public class BaseWeight_DeviceInfo implements Serializable
{

	private static final long serialVersionUID = 7681873907910652987L;

	/**
	 * Read from Config each time an instance is created; the setter can replace it.
	 */
	private String clientvison = Config.CLIENTVERSION;
	
	private String deviceserial;

	private String deviceType;

	private String sequenceID;

	/**
	 * Boxed but starts at 0, so it is non-null unless a caller sets null.
	 */
	private Integer reqservicetype = 0;

	private String commond;

	private String clientlanguage = "china";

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
