/*
 * Carries ten String values as a standalone bean with no base class, so it declares its own device
 * and client fields rather than inheriting them. Every field starts null and is read and written
 * unchecked through its getter and setter pair.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class UnBindDriver {
	private String usernum;
	private String clientvison;
	private String deviceserial;
	private String deviceType;
	private String sequenceID;
	/**
	 * Declared as a String here, whereas TcfUploadData holds a field of the same name as an int,
	 * so each class serializes it with its own type.
	 */
	private String reqservicetype;
	private String commond;
	private String clientlanguage;
	/**
	 * Stored and returned as given; no accepted values are enforced here.
	 */
	private String differentiationflag;
	private String userid;

	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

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

	public String getDifferentiationflag() {
		return differentiationflag;
	}

	public void setDifferentiationflag(String differentiationflag) {
		this.differentiationflag = differentiationflag;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
