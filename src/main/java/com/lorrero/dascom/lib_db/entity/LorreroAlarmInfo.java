/*
 * Holds one alarm record as plain strings tied to a user id and an alarm id, plus a nullable Long
 * id. The six-argument constructor fills every field except id, and each accessor reads or writes
 * its field with no checks or conversion.
 */
package com.lorrero.dascom.lib_db.entity;

public class LorreroAlarmInfo {
	/**
	 * Boxed so that a record not yet given an id can hold null. Neither constructor sets it, so it
	 * stays null until setId is called.
	 */
	private Long id;

	/**
	 * 提醒用户
	 */
	private String userid;
	
	/**
	 * 提醒id
	 */
	private String alarmid;
	
	/**
	 * 每天
	 */
	private String repeat;
	
	/**
	 * 提醒时间
	 */
	private String alarmtime;
	/**
	 * 0  代表  未打开    1代表  打开
	 */
	private String isopen;
	
	/**
	 * 闹钟名字
	 */
	private String alarmname;
	
	
	
	
	/**
	 * 
	 * @return 闹钟名字
	 */
	public String getAlarmname() {
		return alarmname;
	}

	/**
	 * 
	 * @param alarmname 闹钟名字
	 */
	public void setAlarmname(String alarmname) {
		this.alarmname = alarmname;
	}

	/**
	 * 
	 * @return 0  代表  未打开  1 代表 打开
	 */
	public String getIsopen() {
		return isopen;
	}

	/**
	 * 
	 * @param isopen 0  代表  未打开  1 代表 打开
	 */
	public void setIsopen(String isopen) {
		// Stored as given, so any string is accepted, not just the two values listed above.
		this.isopen = isopen;
	}

	public String getAlarmtime() {
		return alarmtime;
	}

	public void setAlarmtime(String alarmtime) {
		this.alarmtime = alarmtime;
	}

	public String getRepeat() {
		return repeat;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	public String getAlarmid() {
		return alarmid;
	}

	public void setAlarmid(String alarmid) {
		this.alarmid = alarmid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	/**
	 * Arguments follow field order. All six are String, so two swapped arguments still compile and
	 * silently land in each other's fields.
	 */
	public LorreroAlarmInfo(String userid, String alarmid, String repeat,
			String alarmtime, String isopen, String alarmname) {
		super();
		this.userid = userid;
		this.alarmid = alarmid;
		this.repeat = repeat;
		this.alarmtime = alarmtime;
		this.isopen = isopen;
		this.alarmname = alarmname;
	}

	public LorreroAlarmInfo() {
		super();
	}
	
}
