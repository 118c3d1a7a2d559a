/*
 * Bean for a response that carries a device type alongside command, message, result code, sequence
 * id and server version strings; every setter stores its argument unchanged, including null, and
 * nothing checks or links the fields.
 */
package com.lorrero.dascom.entity.resp;

public class R_ClientDeviceType {
	private String commond;
	private String respMsg;
	private String resultCode;
	private String sequenceID;
	private String serverversion;
	/**
	 * devicetype is kept as a raw string, and this class does no parsing or validation of it.
	 */
	private String devicetype;
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}
	public String getRespMsg() {
		return respMsg;
	}
	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	public String getServerversion() {
		return serverversion;
	}
	public void setServerversion(String serverversion) {
		this.serverversion = serverversion;
	}
	
}
