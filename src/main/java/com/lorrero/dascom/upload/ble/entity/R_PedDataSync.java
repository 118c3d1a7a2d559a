/*
 * Reply holder with command, result code, sequence ID and server version, plus the same morning
 * and evening begin, end and step-number strings that PedDataSync carries. It has no base class,
 * so the common reply fields are declared here instead of inherited. Accessors only store and
 * return, and toString renders every field for inspection.
 */
package com.lorrero.dascom.upload.ble.entity;

public class R_PedDataSync {
	/**
	 * Same command, result code, sequence ID and server version fields as BaseWeight_Resp_data,
	 * but without respMsg or the device fields.
	 */
	private String commond;
	private String resultCode;
	private String sequenceID;
	private String serverversion;
	/**
	 * These window fields match PedDataSync by name and type, so values can be copied one to one
	 * between the two.
	 */
	private String morningBegin;
	private String morningEnd;
	private String morningStepNum;
	private String eveningBegin;
	private String eveningEnd;
	private String eveningStepNum;

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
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

	public String getMorningBegin() {
		return morningBegin;
	}

	public void setMorningBegin(String morningBegin) {
		this.morningBegin = morningBegin;
	}

	public String getMorningEnd() {
		return morningEnd;
	}

	public void setMorningEnd(String morningEnd) {
		this.morningEnd = morningEnd;
	}

	public String getMorningStepNum() {
		return morningStepNum;
	}

	public void setMorningStepNum(String morningStepNum) {
		this.morningStepNum = morningStepNum;
	}

	public String getEveningBegin() {
		return eveningBegin;
	}

	public void setEveningBegin(String eveningBegin) {
		this.eveningBegin = eveningBegin;
	}

	public String getEveningEnd() {
		return eveningEnd;
	}

	public void setEveningEnd(String eveningEnd) {
		this.eveningEnd = eveningEnd;
	}

	public String getEveningStepNum() {
		return eveningStepNum;
	}

	public void setEveningStepNum(String eveningStepNum) {
		this.eveningStepNum = eveningStepNum;
	}

	@Override
	public String toString() {
		// Wraps each value in single quotes, so an empty string shows as '' and a null one as
		// 'null', which keeps the two apart.
		return "R_PedDataSync{" +
				"commond='" + commond + '\'' +
				", resultCode='" + resultCode + '\'' +
				", sequenceID='" + sequenceID + '\'' +
				", serverversion='" + serverversion + '\'' +
				", morningBegin='" + morningBegin + '\'' +
				", morningEnd='" + morningEnd + '\'' +
				", morningStepNum='" + morningStepNum + '\'' +
				", eveningBegin='" + eveningBegin + '\'' +
				", eveningEnd='" + eveningEnd + '\'' +
				", eveningStepNum='" + eveningStepNum + '\'' +
				'}';
	}
}
