/*
 * Mutable holder for a device-binding request. It carries a device serial and type, a user's name,
 * password and user number, and a bind type and date. It also has the command, sequence id, client
 * version and language fields that ClientDeviceTypeInfo and UnBindDriver carry too. Every field
 * starts null except reqservicetype, which as an int starts at 0. Each accessor reads or writes
 * one field without any checks.
 */
package com.lorrero.dascom.entity.req;

/**
 * Description:BindPW
 * 
 */
public class BindPW{
	/**
	 * Held as an int here, whereas ClientDeviceTypeInfo and UnBindDriver keep reqservicetype as a
	 * String, so code copying it between these types must convert it.
	 */
	private int reqservicetype;
	private String commond;
	private String clientvison;
	private String deviceserial;
	private String sequenceID;
	private String deviceType;
	private String username;
	private String password;
	private String bloodusernum;
	/**
	 * initdate is an unparsed String, so its format is whatever the caller supplies and nothing
	 * here checks it.
	 */
	private String initdate;
	private String bindtype;
	private String clientlanguage;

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
