/*
 * Holds the fields of a heart rate upload request: client and device identity, message sequence
 * and command fields, and a list of SHeartRateData points. It is a plain getter and setter bean
 * with no checks, so any field may be null, and reqservicetype stays 0 until it is set.
 */
package com.lorrero.dascom.upload.sdk.entity;

import java.util.List;

/**
 * 心率数据上传请求
 */

public class HeartRateDataReq {

	private String clientvison; // app版本

	private String deviceserial; //设备序列号

	private String deviceType; // 设备type

	private String sequenceID;//消息包序号

	private int reqservicetype;// 请求服务类型

	private String commond; //命令字

	private String clientlanguage; //当前语言种类

	private String heartRatePackage;//当前包

	/**
	 * Readings for this request; the list is stored and returned as the same reference, so later
	 * changes made by the caller show through.
	 */
	private List<SHeartRateData> heartRateData;

	public String getClientvison() {
		return clientvison;
	}

	public void setClientvison(String clientvison) {
		this.clientvison = clientvison;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}

	public int getReqservicetype() {
		return reqservicetype;
	}

	public void setReqservicetype(int reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getHeartRatePackage() {
		return heartRatePackage;
	}

	public void setHeartRatePackage(String heartRatePackage) {
		this.heartRatePackage = heartRatePackage;
	}

	public List<SHeartRateData> getHeartRateData() {
		return heartRateData;
	}

	public void setHeartRateData(List<SHeartRateData> heartRateData) {
		this.heartRateData = heartRateData;
	}
}
