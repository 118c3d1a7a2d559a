/*
 * Holds the descriptive fields of one recording as a bean with plain getters and setters.
 * AnalysisUtil.analysData reads its start time, timezone and algorithm version as input, then
 * overwrites its record count and start time with the trimmed range that the analysis returns.
 */
package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

public class Summary extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String deviceId;
	private int timezone;
	private int timeStep;
	private short source;
	/**
	 * Passed to the native analysis as the version string; the version stored on Analysis is built
	 * from the result instead.
	 */
	private String arithmeticVer;
	/**
	 * Set by analysData to the trimmed length, the same length as the Detail arrays it writes back
	 * when that length is above zero.
	 */
	private int recordCount;
	/**
	 * Input to the analysis and then replaced by the start of the trimmed range, so it can differ
	 * before and after analysData.
	 */
	private int startTime;
	private int stopMode;
	private short deviceType;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public int getTimezone() {
		return timezone;
	}

	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}
	
	public int getTimeStep() {
		return timeStep;
	}

	public void setTimeStep(int timeStep) {
		this.timeStep = timeStep;
	}

	public short getSource() {
		return source;
	}

	public void setSource(short source) {
		this.source = source;
	}

	public String getArithmeticVer() {
		return arithmeticVer;
	}

	public void setArithmeticVer(String arithmeticVer) {
		this.arithmeticVer = arithmeticVer;
	}
 
	public int getStartTime() {
		return startTime;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getStopMode() {
		return stopMode;
	}

	public void setStopMode(int stopMode) {
		this.stopMode = stopMode;
	}

	public short getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(short deviceType) {
		this.deviceType = deviceType;
	}

	@Override
	public String toString() {
		return "Summary [recordCount=" + recordCount + ", startTime="
				+ startTime + ", stopMode=" + stopMode + ", deviceType="
				+ deviceType + ", deviceId=" + deviceId + 
				", timezone=" + timezone + ", timeStep=" + timeStep +
				", source=" + source + ", arithmeticVer=" + arithmeticVer + "]";
	}

}
