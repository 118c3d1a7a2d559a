/*
 * Holds the header of a response message: user name, response code, message name, serial number,
 * service field and timestamp. It has only the implicit constructor, so the strings start null and
 * serialNo starts at 0 until set.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class RespMessageHead {
	private String authName;// 用户名称
	private String rcode; // 应答码
	private String requestname; // 报文名称
	private int serialNo; // 序列号
	private String serviceKey; // 服务字段
	/**
	 * The timestamp is kept as text, and this class checks no format on it.
	 */
	private String timeStamp; // 时间戳

	public String getRcode() {
		return rcode;
	}

	public void setRcode(String rcode) {
		this.rcode = rcode;
	}

	public String getAuthName() {
		return authName;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public String getRequestname() {
		return requestname;
	}

	public void setRequestname(String requestname) {
		this.requestname = requestname;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public String getServiceKey() {
		return serviceKey;
	}

	public void setServiceKey(String serviceKey) {
		this.serviceKey = serviceKey;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}
