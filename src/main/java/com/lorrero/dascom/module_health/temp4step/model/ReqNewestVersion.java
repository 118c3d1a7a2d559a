/*
 * Holds a newest-version request: an application code, a version type and a user ID, all set
 * together by the only constructor and changeable through setters.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class ReqNewestVersion {
	private String appcode; // 应用编码
	private int versiontype; // 1——client ；2——wishdoor
	private int userid; // 用户ID， 0表示未登陆用户

	/**
	 * No no-argument constructor exists, so every instance must be given all three values up
	 * front.
	 */
	public ReqNewestVersion(String appcode, int versiontype, int userid) {
		super();
		this.appcode = appcode;
		this.versiontype = versiontype;
		this.userid = userid;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public int getVersiontype() {
		return versiontype;
	}

	public void setVersiontype(int versiontype) {
		this.versiontype = versiontype;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
