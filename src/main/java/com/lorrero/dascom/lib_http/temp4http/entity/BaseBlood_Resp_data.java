/*
 * Plain holder for five string fields of a reply, with getters, setters and a toString that prints
 * every field. Unlike the device-info beans it does not implement Serializable.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BaseBlood_Resp_data {
	
	private String serverversion;
	private String sequenceID;
	private String commond;
	
	private String respMsg;
	private String resultCode;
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
	
	@Override
	public String toString() {
		// Prints commond last even though it is declared third; a null field prints as the text
		// null inside the quotes.
		return "BaseBlood_Resp_data{" +
				"serverversion='" + serverversion + '\'' +
				", sequenceID='" + sequenceID + '\'' +
				", respMsg='" + respMsg + '\'' +
				", resultCode='" + resultCode + '\'' +
				", commond='" + commond + '\'' +
				'}';
	}
}
