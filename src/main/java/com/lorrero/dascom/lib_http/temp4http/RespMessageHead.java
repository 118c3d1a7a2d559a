/*
 * Mutable holder for reply header fields with a getter and setter for each. All fields are Strings
 * that start as null, except serialNo, an int that starts at 0, so an unset serial number reads
 * the same as an explicit 0.
 */
package com.lorrero.dascom.lib_http.temp4http;

/**级联信息的 返回对象*/
public class RespMessageHead {
	private String rcode;
    private String authName;
    private String requestname;
    private int serialNo;
    private String serviceKey;
    private String timeStamp;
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
	/**
	 * The time stamp is kept as unparsed text.
	 */
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
