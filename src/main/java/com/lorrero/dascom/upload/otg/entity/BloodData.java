package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

/**
 * @ClassName: BloodData
 * 
 * @Description: TODO(血压计分包时数据实体)
 * 
 */

public class BloodData implements Serializable,Comparable<BloodData> {

	/**
	 * Fixed value, so serialized objects stay compatible while the field set is unchanged.
	 */
	private static final long serialVersionUID = -1518499123107442686L;
	/**
	 * The string fields start as empty strings, not null, so compareTo and callers can read them
	 * without a null check.
	 */
	private String usernum = ""; // 个人标识
	private int highblood;  //上线压值
	private int lowblood;   //下线压值
	private int pulserate;  //脉率值
	private String recordtime = "";  //测量时间
	private String deviceserial = "";// 手机串号
	//血压计分包时多一个包序号
	private int bloodPackage;
	
	public int getBloodPackage() {
		return bloodPackage;
	}

	public void setBloodPackage(int bloodPackage) {
		this.bloodPackage = bloodPackage;
	}

	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

	public int getHighblood() {
		return highblood;
	}

	public void setHighblood(int highblood) {
		this.highblood = highblood;
	}

	public int getLowblood() {
		return lowblood;
	}

	public void setLowblood(int lowblood) {
		this.lowblood = lowblood;
	}

	public int getPulserate() {
		return pulserate;
	}

	public void setPulserate(int pulserate) {
		this.pulserate = pulserate;
	}

	public String getRecordtime() {
		return recordtime;
	}

	public void setRecordtime(String recordtime) {
		this.recordtime = recordtime;
	}

	/**
	 * Sorts newest first by string order of recordtime. Equal times give 0. Times must
	 * share one fixed-width format for string order to match time order.
	 */
	@Override
	public int compareTo(BloodData BloodDatalist) {
		// A null recordtime on either object throws NullPointerException.
		return BloodDatalist.getRecordtime().compareTo(getRecordtime());
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getDeviceserial() {
		return deviceserial;
	}
}
