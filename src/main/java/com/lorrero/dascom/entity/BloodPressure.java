/*
 * Carries one blood-pressure and pulse record: two pressure readings, pulse rate, their result
 * texts, the user, record time, date and a type mark. Every field, numbers included, is a String
 * with no validation, so arithmetic or comparison on readings needs parsing by the caller first,
 * and unset fields read as null.
 */
package com.lorrero.dascom.entity;

public class BloodPressure{
	/**
	 * 高血压
	 */
	private String highblood;
	/**
	 * 低血压
	 */
	private String lowblood;
	/**
	 * 记录时间
	 */
	private String recordtime;
	/**
	 * 脉率
	 */
	private String pulserate;
	/**
	 * 血压结果描述
	 */
	private String bloodresultcontent;
	/**
	 * 脉率结果描述
	 */
	private String pulseresultcontent;
	/**
	 * 用户id
	 */
	private String userid;
	/**
	 * 日期
	 */
	private String date;
	/**
	 * 脉率结果
	 */
	private String pulseresult;
	/**
	 * 标记
	 */
	private String type;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * pulseresult and pulseresultcontent are set independently; nothing here keeps a result and
	 * its description matched.
	 */
	public String getPulseresult() {
		return pulseresult;
	}
	public void setPulseresult(String pulseresult) {
		this.pulseresult = pulseresult;
	}
	/**
	 * Separate from recordtime; no setter updates one from the other, so the two can disagree.
	 */
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getHighblood() {
		return highblood;
	}
	public void setHighblood(String highblood) {
		this.highblood = highblood;
	}
	public String getLowblood() {
		return lowblood;
	}
	public void setLowblood(String lowblood) {
		this.lowblood = lowblood;
	}
	public String getRecordtime() {
		return recordtime;
	}
	public void setRecordtime(String recordtime) {
		this.recordtime = recordtime;
	}
	public String getPulserate() {
		return pulserate;
	}
	public void setPulserate(String pulserate) {
		this.pulserate = pulserate;
	}
	public String getBloodresultcontent() {
		return bloodresultcontent;
	}
	public void setBloodresultcontent(String bloodresultcontent) {
		this.bloodresultcontent = bloodresultcontent;
	}
	public String getPulseresultcontent() {
		return pulseresultcontent;
	}
	public void setPulseresultcontent(String pulseresultcontent) {
		this.pulseresultcontent = pulseresultcontent;
	}
	
	/**
	 * Prints all ten fields in a fixed order, writing unset ones as null, e.g. highblood=null.
	 */
	@Override
	public String toString() {
		return "BloodPressure [highblood=" + highblood + ", lowblood="
				+ lowblood + ", recordtime=" + recordtime + ", pulserate="
				+ pulserate + ", bloodresultcontent=" + bloodresultcontent
				+ ", pulseresultcontent=" + pulseresultcontent + ", userid="
				+ userid + ", date=" + date + ", pulseresult=" + pulseresult
				+ ", type=" + type + "]";
	}

	
}
