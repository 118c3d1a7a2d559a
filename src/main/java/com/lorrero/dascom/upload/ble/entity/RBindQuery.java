/*
 * Holds nickname, server time, last upload time and data id, account number, user id,
 * health-service flag and time zone. Every field except userid is a string stored without checks.
 * The user id is a primitive int and reads 0 until it is set.
 */
package com.lorrero.dascom.upload.ble.entity;

public class RBindQuery {
	private String nickname;

	// 服务器时间
	private String servertime;

	// 上一次同步时间
	private String lastuploadtime;
	
	//上一次同步id
	private String lastdataid;

	// 账号
	private String usernum;

	// 用户id
	private int userid;
	
	//是否存在健康服务
	private String existhealthserve;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getServertime() {
		return servertime;
	}

	public void setServertime(String servertime) {
		this.servertime = servertime;
	}

	public String getLastuploadtime() {
		return lastuploadtime;
	}

	/**
	 * The parameter is spelled lastuploadTime but it fills lastuploadtime; the bean property name
	 * comes from the method, not the parameter.
	 */
	public void setLastuploadtime(String lastuploadTime) {
		this.lastuploadtime = lastuploadTime;
	}
	public String getLastdataid() {
		return lastdataid;
	}

	public void setLastdataid(String lastdataid) {
		this.lastdataid = lastdataid;
	}
	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setExisthealthserve(String existhealthserve) {
		this.existhealthserve = existhealthserve;
	}

	public String getExisthealthserve() {
		return existhealthserve;
	}
	/**
	 * Declared after the other accessors, and like the other strings it stays null until set.
	 */
	private String timezone;

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getTimezone() {
		return timezone;
	}

}
