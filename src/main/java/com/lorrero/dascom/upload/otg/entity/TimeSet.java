/*
 * Time-setting message sent to the pedometer device. It carries a float time-zone offset plus
 * language, unit, country and a time-zone request flag as strings. All members are plain accessors
 * with no checks.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * 
* <p>TimeSet客户端向手机设备端发送设置当前时间命令</p>
* <p>Description:设置时间</p>
* <p>Company:lorrero.dascom.upload.otg.entity</p>
 */
public class TimeSet  extends BasePedometer_DeviceInfo {

	/**
	 * A float can hold fractional offsets such as 5.5. It reads as 0.0 if never set, which cannot
	 * be told apart from an explicit zero offset.
	 */
	private float timeZone;//时区时差
	private String clientlanguage;//语言
	private String machinetype;//单位
	private String country;//国家
	private String istimezone;//是否获取时区 1获取时区，0 不获取时区。
	public String getClientlanguage() {
		return clientlanguage;
	}
	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}
	public String getMachinetype() {
		return machinetype;
	}
	public void setMachinetype(String machinetype) {
		this.machinetype = machinetype;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getIstimezone() {
		return istimezone;
	}
	public void setIstimezone(String istimezone) {
		this.istimezone = istimezone;
	}
	public float getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
	

}
