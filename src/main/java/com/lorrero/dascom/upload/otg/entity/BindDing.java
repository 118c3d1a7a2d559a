/*
 * Bind request that carries two groups of parameters in one object: pedometer binding (bind type,
 * activation date, time zone) and glucose binding (flag, account name, password). A caller fills
 * only the group it needs, and the other fields stay null. All values are plain strings with no
 * format checks.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: BindDing
 * 
 * @Description: TODO(计步器绑定请求实体)
 * 
 */

public class BindDing extends BasePedometer_DeviceInfo {

	/*************** 计步器参数 ***************/
	private String bindtype; // 绑定类型
	/**
	 * Format is not enforced here and is whatever the caller puts in the string.
	 */
	private String initdate; // 计步器激活日期
	/**
	 * A String here, while BindQuery holds its time zone as an int.
	 */
	private String timezone; // 时区参数
 
	/*************** 血糖参数 ***************/
	private String bindFlag; // 绑定标识
	private String username; // 设备绑定的账号名称
	private String password; // 设备绑定的密码
	
	public String getBindtype() {
		return bindtype;
	}

	public void setBindtype(String bindtype) {
		this.bindtype = bindtype;
	}

	public String getInitdate() {
		return initdate;
	}

	public void setInitdate(String initdate) {
		this.initdate = initdate;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getBindFlag() {
		return bindFlag;
	}

	public void setBindFlag(String bindFlag) {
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
