/*
 * Mutable holder describing one matched contact: ids, names, a mobile number, a logo and several
 * flags stored as Integer, with accessors that only store and return values.
 */
package com.lorrero.dascom.entity;

public class UserPhoneMatch {
	/**
	 * userid is an Integer while myuserid is a String, so the two cannot be compared with equals
	 * without converting one of them first.
	 */
	private Integer userid;
	private String musername;
	private String mnickname;
	private String mobile;
	private String logo;
	private String mobilename;
	/**
	 * The flags are boxed Integer, so an unset flag is null rather than 0; unboxing one, as in
	 * getIsvip() == 1, throws NullPointerException while it is null.
	 */
	private Integer ismapping;
	private Integer isclient;
	private String myuserid;
	
	// 由服务器传到移动设备
	private Integer isfriend;
	// 是否绑顶的VIP用户
	private Integer isvip;
	
	// 特殊号相关属性
	private String usertype;
	/**
	 * Set independently of usertype; no method checks that the two agree.
	 */
	private String usertypedes;

	public Integer getIsfriend() {
		return isfriend;
	}

	public void setIsfriend(Integer isfriend) {
		this.isfriend = isfriend;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getMusername() {
		return musername;
	}

	public void setMusername(String musername) {
		this.musername = musername;
	}

	public String getMnickname() {
		return mnickname;
	}

	public void setMnickname(String mnickname) {
		this.mnickname = mnickname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobilename() {
		return mobilename;
	}

	public void setMobilename(String mobilename) {
		this.mobilename = mobilename;
	}

	public Integer getIsmapping() {
		return ismapping;
	}

	public void setIsmapping(Integer ismapping) {
		this.ismapping = ismapping;
	}

	public Integer getIsclient() {
		return isclient;
	}

	public void setIsclient(Integer isclient) {
		this.isclient = isclient;
	}

	public Integer getIsvip() {
		return isvip;
	}

	public void setIsvip(Integer isvip) {
		this.isvip = isvip;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getMyuserid() {
		return myuserid;
	}

	public void setMyuserid(String myuserid) {
		this.myuserid = myuserid;
	}

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public String getUsertypedes() {
		return usertypedes;
	}

	public void setUsertypedes(String usertypedes) {
		this.usertypedes = usertypedes;
	}	

	
	
}
