/*
 * Holds the header of a server response, which shares authName and a request name with the request
 * header built by ReqMessageHead, through plain getters and setters with no checks.
 */
package com.lorrero.dascom.home.entity;

public class RespMessageHead {
	/**
	 * rcode and timeStamp are kept as strings, so any numeric or time comparison needs parsing by
	 * the caller; serialNo is the only numeric field.
	 */
	private String rcode;//标识返回的结果
	private String authName;//标识哪里登录
	private String requestname;//标识请求的参数名称
	private int serialNo;//标识请求的序列号
	private String serviceKey;//标识请求空
	private String timeStamp;//请求的时间戳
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
