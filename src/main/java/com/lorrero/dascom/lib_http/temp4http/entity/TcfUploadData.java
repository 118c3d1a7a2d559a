/*
 * Carries one upload request: a set of String and int header values plus a list of TcfData
 * entries. Instances can be written through Java serialization. Callers fill the fields through
 * the setters and add entries either to the list returned by getTcfData or by replacing it through
 * setTcfData.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class TcfUploadData implements Serializable {
	private String clientvison;
	private String deviceserial;

	private String deviceType;
	private String sequenceID;
	/**
	 * Unlike the String fields, this int defaults to 0 rather than null, so an unset value cannot
	 * be told apart from an explicit 0.
	 */
	private int reqservicetype;
	private String commond;
	private String clientlanguage;
	private String bodyImpedance;

	/**
	 * Starts as an empty ArrayList so getTcfData returns a non-null list on a new instance. The
	 * getter hands out this same list, so adding to the returned list changes this object.
	 * setTcfData stores whatever reference it is given, null included.
	 */
	private List<TcfData> tcfData = new ArrayList<TcfData>();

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

	public int getReqservicetype() {
		return reqservicetype;
	}

	public void setReqservicetype(int reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getBodyImpedance() {
		return bodyImpedance;
	}

	public void setBodyImpedance(String bodyImpedance) {
		this.bodyImpedance = bodyImpedance;
	}

	public List<TcfData> getTcfData() {
		return tcfData;
	}

	public void setTcfData(List<TcfData> tcfData) {
		this.tcfData = tcfData;
	}

}
