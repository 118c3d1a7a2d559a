/*
 * Serializable base bean for six request header fields, which the bind and query request classes
 * extend. Unlike the other device-info beans it has no client language field and declares no
 * serialVersionUID.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * With no declared serialVersionUID the JVM computes one from the class shape, so changing members
 * here breaks deserialization of instances written earlier, subclass instances included.
 */
public class BasePedometer_DeviceInfo implements Serializable
{

	private String clientvison;
	
	private String deviceserial;
	
	private String deviceType;
	
	private String sequenceID;
	
	private Integer reqservicetype;
	
	private String commond;
	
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
