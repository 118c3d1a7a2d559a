/*
 * Response describing one device binding: bind status, device serial and name, a uid, username,
 * user number, bind date and last sync time. All are Strings defaulting to null.
 */
package com.lorrero.dascom.entity.resp;

public class DriverPW{
	/** 解绑状态 **/
	private String bindstatus;
	/** 设备序列号 **/
	private String deviceserial;
	/** 设备名称 **/
	private String devicename;
	/** 合作用户UID **/
	private String uid;
	/** 用户名 **/
	private String username;
	/** 绑定时间 **/
	private String initdate;
	/** 最后一次同步时间 **/
	private String lastuploadtime;
	/**两只脚/wangbuID**/
	private String usernum;


	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

	public String getLastuploadtime() {
		return lastuploadtime;
	}

	public void setLastuploadtime(String lastuploadtime) {
		this.lastuploadtime = lastuploadtime;
	}

	public String getInitdate() {
		return initdate;
	}

	public void setInitdate(String initdate) {
		this.initdate = initdate;
	}

	/**
	 * bindstatus is free text: the setter accepts any value, including null, and the meaning of
	 * each value is decided by the producer.
	 */
	public String getBindstatus() {
		return bindstatus;
	}

	public void setBindstatus(String bindstatus) {
		this.bindstatus = bindstatus;
	}

	public String getDevicename() {
		return devicename;
	}

	public void setDevicename(String devicename) {
		this.devicename = devicename;
	}

	/**
	 * uid, username and usernum are separate identifiers; no setter derives or checks one from
	 * another, so each must be filled on its own.
	 */
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
