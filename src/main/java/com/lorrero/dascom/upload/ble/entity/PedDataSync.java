/*
 * Extends BasePedometer_DeviceInfo with a morning window and an evening window. Each window has a
 * begin, an end and a step number held as strings, and the class comment calls this pedometer data
 * for synced time periods. Accessors only store and return values.
 */
package com.lorrero.dascom.upload.ble.entity;

import com.lorrero.dascom.upload.otg.entity.BasePedometer_DeviceInfo;

/**
 * 同步时间段的计步数据
 *
 */
public class PedDataSync extends BasePedometer_DeviceInfo {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Values are kept exactly as given; nothing checks that a begin comes before its end or that a
	 * step number parses as a number.
	 */
	private String morningBegin;
	private String morningEnd;
	private String morningStepNum;
	private String eveningBegin;
	private String eveningEnd;
	private String eveningStepNum;
	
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
}
