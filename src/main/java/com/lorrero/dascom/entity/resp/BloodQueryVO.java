/*
 * Per-user upload status returned by a query: user id and number, time and id of the last upload,
 * nickname, timezone and server time. All are Strings with plain accessors.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Description:BloodQueryVO
 */
public class BloodQueryVO{
	/** 用户ID **/
	private String userid;
	/** userNum用户ID **/
	private String usernum;
	/** lastuploadtime最后上传血压的时间 **/
	private String lastuploadtime;
	/** lastDataID最后上传血压的ID **/
	private String lastdataid;
	/** 用户名 **/
	private String nickname;
	/** 用户时区，相对于标准GMT的校验 **/
	private String timezone;
	/** 服务器时间 **/
	private String servertime;

	public String getLastdataid() {
		return lastdataid;
	}

	public void setLastdataid(String lastdataid) {
		this.lastdataid = lastdataid;
	}

	public String getLastuploadtime() {
		return lastuploadtime;
	}

	public void setLastuploadtime(String lastuploadtime) {
		this.lastuploadtime = lastuploadtime;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * servertime, lastuploadtime and timezone are all raw text, so comparing the times or applying
	 * the timezone offset needs the caller to parse them in whatever format the producer used.
	 */
	public String getServertime() {
		return servertime;
	}

	public void setServertime(String servertime) {
		this.servertime = servertime;
	}

	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
