/*
 * Bean for a bind query result: nickname, server verification time, last upload time, last data
 * ID, a user number, a user ID, a health-service flag and a timezone; every field is a string
 * except userid. Setters store values as given, and toString prints them all.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class RBindQuery {
	private String nickname; // 当前用户绑定的设备号设置的昵称
	private String servertime; // 服务器记录的手机验证通过的时间
	private String lastuploadtime; // 当前用户最新一次计步数据上传的时间
	private String lastdataid; // 服务器记录的最新一条计步数据的id
	private String usernum; // 当前用户的编号
	/**
	 * Primitive int, so it reads 0 when the source omits it, while usernum, a separate string
	 * field, reads null.
	 */
	private int userid; // 当前用户编号
	/**
	 * Held as a string rather than a boolean, so callers must compare its text; no code here turns
	 * it into a yes or no.
	 */
	private String existhealthserve; //用户是否存在健康服务
	private String timezone; //时区

	public void setExisthealthserve(String existhealthserve) {
		this.existhealthserve = existhealthserve;
	}
	public String getExisthealthserve() {
		return existhealthserve;
	}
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
	public void setLastuploadtime(String lastuploadtime) {
		this.lastuploadtime = lastuploadtime;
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
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public String getTimezone() {
		return timezone;
	}

	/**
	 * userid is printed without quotes because it is an int, while every string field is quoted
	 * and null fields print as null.
	 */
	@Override
	public String toString() {
		return "RBindQuery{" +
				"nickname='" + nickname + '\'' +
				", servertime='" + servertime + '\'' +
				", lastuploadtime='" + lastuploadtime + '\'' +
				", lastdataid='" + lastdataid + '\'' +
				", usernum='" + usernum + '\'' +
				", userid=" + userid +
				", existhealthserve='" + existhealthserve + '\'' +
				", timezone='" + timezone + '\'' +
				'}';
	}
}
