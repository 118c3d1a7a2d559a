/*
 * Mutable holder for reply fields: command, response message, result code, server version,
 * sequence ID, device serial and device type. All of them are strings stored without checks, and
 * R_WeightBind extends this class without adding anything.
 */
package com.lorrero.dascom.upload.ble.entity;

public class BaseWeight_Resp_data {
	private String commond;
	private String respMsg;
	private String resultCode;
	private String serverversion;
	private String sequenceID;
	/**
	 * Spelled "Serival" in the field and in both accessors, so the bean property is deviceSerival
	 * and renaming it changes that name.
	 */
	private String deviceSerival;
	private String deviceType;
	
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
	public String getServerversion() {
		return serverversion;
	}
	public void setServerversion(String serverversion) {
		this.serverversion = serverversion;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	public void setDeviceSerival(String deviceSerival) {
		this.deviceSerival = deviceSerival;
	}
	public String getDeviceSerival() {
		return deviceSerival;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getDeviceType() {
		return deviceType;
	}
}
