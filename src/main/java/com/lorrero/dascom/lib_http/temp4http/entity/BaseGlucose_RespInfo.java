/*
 * Response bean with five string fields, each with a getter and setter, plus a toString that lists
 * them in declaration order. It is not Serializable and sets no defaults.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BaseGlucose_RespInfo {
	
	private String serverversion;	//服务端版本
	
	private String sequenceID;	//消息标识
	
	private String respMsg;	//响应消息
	
	/**
	 * Kept as a String, so compare codes with equals, not with numeric comparison.
	 */
	private String resultCode;	//响应结果码
	
	private String commond;	//命令码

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

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	@Override
	public String toString() {
		// A null field prints as null inside quotes, the same as the literal text "null", so the
		// two cannot be told apart in the output.
		return "BaseGlucose_RespInfo{" +
				"serverversion='" + serverversion + '\'' +
				", sequenceID='" + sequenceID + '\'' +
				", respMsg='" + respMsg + '\'' +
				", resultCode='" + resultCode + '\'' +
				", commond='" + commond + '\'' +
				'}';
	}
}
