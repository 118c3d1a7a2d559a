/*
 * Request bean that adds six string fields, credentials among them, to the pedometer header
 * fields, so one object carries both the header and the bind details. Every added field defaults
 * to null.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BindDing extends BasePedometer_DeviceInfo
{
	private String initdate;
	private String bindtype;
	private String timezone;
	private String bindFlag;
	private String username;	/* 用户标识 */
	/**
	 * Stored and returned as plain text. toString is not overridden, so the default Object form
	 * prints only the class name and hash, not this value.
	 */
	private String password;	/* 用户密码 */
	
	public String getBindtype()
	{
		return bindtype;
	}

	public void setBindtype(String bindtype)
	{
		this.bindtype = bindtype;
	}

	public String getInitdate()
	{
		return initdate;
	}

	public void setInitdate(String initdate)
	{
		this.initdate = initdate;
	}

	public String getTimezone()
	{
		return timezone;
	}

	public void setTimezone(String timezone)
	{
		this.timezone = timezone;
	}

	public String getBindFlag()
	{
		return bindFlag;
	}

	public void setBindFlag(String bindFlag)
	{
		this.bindFlag = bindFlag;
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
}
