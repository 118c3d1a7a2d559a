/*
 * Response bean for glucose time settings: a date-time string, an alert flag string, two int
 * interval values and an int time zone. Each setter stores its value as given, and the int fields
 * read as 0 until set.
 */
package com.lorrero.dascom.upload.otg.entity;

public class R_TimeSet extends BaseGlucose_RespInfo{
	private String nowdate;//上传日期时间
	private String isAlert;
	private int splitMills;//血糖 提醒间隔X分钟
	private int smallsplitMills;//血糖提醒间隔X毫秒后，发下一条血糖
	private int timezone;//时区
	public String getNowdate() {
		return nowdate;
	}
	public void setNowdate(String nowdate) {
		this.nowdate = nowdate;
	}
	public String getIsAlert() {
		return isAlert;
	}
	public void setIsAlert(String isAlert) {
		this.isAlert = isAlert;
	}
	public int getSplitMills() {
		return splitMills;
	}
	public void setSplitMills(int splitMills) {
		this.splitMills = splitMills;
	}
	public int getSmallsplitMills() {
		return smallsplitMills;
	}
	public void setSmallsplitMills(int smallsplitMills) {
		this.smallsplitMills = smallsplitMills;
	}
	public int getTimezone() {
		return timezone;
	}
	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}
	
}
