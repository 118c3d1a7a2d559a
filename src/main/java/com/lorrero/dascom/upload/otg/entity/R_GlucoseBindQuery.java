/*
 * Glucose-meter bind-query response. It adds server time, last sync time, time zone and nickname
 * as plain strings to the fields of BaseGlucose_RespInfo.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: R_GlucoseBindQuery
 * 
 * @Description: TODO(血糖仪绑定查询应答实体)
 * 
 */

public class R_GlucoseBindQuery extends BaseGlucose_RespInfo {
	
	private String servertime; // 服务器时间
	/**
	 * The field name is lowercase throughout, unlike lastuploadTime in R_BindQuer.
	 */
	private String lastuploadtime; // 上次的数据同步时间
	private String timezone; // 时区
	private String nickname; // 昵称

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

	public String getServertime() {
		return servertime;
	}

	public void setServertime(String servertime) {
		this.servertime = servertime;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
}
