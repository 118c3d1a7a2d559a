/*
 * Flat request bean with twelve fields. It repeats the device header fields itself instead of
 * extending a base class, then adds user credentials, a user number, an init date and a bind type.
 * It is neither Serializable nor given a toString.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BindPW
{
	
	private String clientvison;
	private String deviceserial;
	private String deviceType;
	private String sequenceID;
	/**
	 * Primitive int, so an unset service type reads as 0 rather than null, unlike the boxed
	 * Integer in the base header beans.
	 */
	private int reqservicetype;
	private String clientlanguage;
	private String username;
	/**
	 * Held as plain text with no masking; toString is not overridden, so default printing shows
	 * only the class name and hash.
	 */
	private String password;
	/**
	 * Kept as a String, so leading zeros in the value are kept as given.
	 */
	private String bloodusernum;
	private String initdate;
	private String bindtype;
	private String commond;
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
	public String getClientlanguage() {
		return clientlanguage;
	}
	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}
	public int getReqservicetype() {
		return reqservicetype;
	}
	public void setReqservicetype(int reqservicetype) {
		this.reqservicetype = reqservicetype;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getBloodusernum() {
		return bloodusernum;
	}
	public void setBloodusernum(String bloodusernum) {
		this.bloodusernum = bloodusernum;
	}
	public String getInitdate() {
		return initdate;
	}
	public void setInitdate(String initdate) {
		this.initdate = initdate;
	}
	public String getBindtype() {
		return bindtype;
	}
	public void setBindtype(String bindtype) {
		this.bindtype = bindtype;
	}
	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}

	
}
