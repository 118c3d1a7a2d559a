/*
 * Serializable request header bean with five string fields. Unlike the other header beans, its
 * service type is a String rather than a number, and it has no device type or language field.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class ClientDeviceTypeInfo implements Serializable
{
	private static final long serialVersionUID = -1696472170890972877L;
	
	private String clientvison;
	
	private String deviceserial;

	private String sequenceID;

	private String reqservicetype;
	
	private String commond;

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as deviceserial and
	 * returned by getDeviceserial.
	 */
	public void setDeviceserial(String devicoremoteVersion) {
		this.deviceserial = devicoremoteVersion;
	}

	public String getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}

	public String getReqservicetype() {
		return reqservicetype;
	}

	public void setReqservicetype(String reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

	public String getClientvison() {
		return clientvison;
	}

	public void setClientvison(String clientvison) {
		this.clientvison = clientvison;
	}

}
