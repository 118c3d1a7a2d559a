/*
 * Serializable request for the device list, with a command, device serial, sequence id, service
 * type and client version, each a String that stays null until set. The accessors only store and
 * return the values.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

/**
 * Description:设备列表信息
 * 
 */
public class ClientDeviceTypeInfo implements Serializable{
	/**
	 * A fixed serialVersionUID keeps already serialized forms readable after recompiling, as long
	 * as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -1696472170890972877L;
	private String commond;
	private String deviceserial;
	private String sequenceID;
	private String reqservicetype;
	private String clientvison;

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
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
