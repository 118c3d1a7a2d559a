/*
 * Extends BaseWeight_DeviceInfo with five String values used when binding, each exposed unchecked
 * through a getter and setter pair. The fixed serialVersionUID identifies this form for Java
 * serialization.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class WeightBind extends BaseWeight_DeviceInfo {

	private static final long serialVersionUID = -3004117021603213853L;

	/**
	 * Kept as a String with no format check, so whatever text the caller sets is passed on
	 * unchanged.
	 */
	private String initdate;
	private String username;
	/**
	 * Stored and returned exactly as given, with no transformation in this class.
	 */
	private String password;
	private String bindtype;
	private String usernum;

	public String getInitdate() {
		return initdate;
	}

	public void setInitdate(String initdate) {
		this.initdate = initdate;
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

	public String getBindtype() {
		return bindtype;
	}

	public void setBindtype(String bindtype) {
		this.bindtype = bindtype;
	}

	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

}
