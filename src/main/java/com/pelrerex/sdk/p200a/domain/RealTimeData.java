/*
 * Flat holder for one real-time reading, filled through setters and read through getters, with
 * toString listing every field in declaration order for logs. Nothing here checks or converts
 * values, so units and scales are whatever the code that fills the reading writes.
 */
package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

/** One real-time reading: rates per minute, status and its value, presence and wake flags, temperature (x100) and humidity. */
public class RealTimeData extends BaseBean {
	private static final long serialVersionUID = 1L;

	private short breathRate;
	private short heartRate;
	/**
	 * Stored as a byte, so a status code must fit in -128 to 127; statusValue is a separate int
	 * beside it.
	 */
	private byte status;
	private int statusValue;
	private int sleepFlag;
	private int wakeFlag;
	/**
	 * Temperature times 100 as a whole number, as the class comment says: 2537 stands for 25.37.
	 */
	private int temp;
	private int humidity;

	public short getBreathRate() {
		return breathRate;
	}

	public void setBreathRate(short breathRate) {
		this.breathRate = breathRate;
	}

	public short getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(short heartRate) {
		this.heartRate = heartRate;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public int getStatusValue() {
		return statusValue;
	}

	public void setStatusValue(int statusValue) {
		this.statusValue = statusValue;
	}

	public int getSleepFlag() {
		return sleepFlag;
	}

	public void setSleepFlag(int sleepFlag) {
		this.sleepFlag = sleepFlag;
	}

	public int getWakeFlag() {
		return wakeFlag;
	}

	public void setWakeFlag(int wakeFlag) {
		this.wakeFlag = wakeFlag;
	}

	public int getTemp() {
		return temp;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}

	public int getHumidity() {
		return humidity;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	@Override
	public String toString() {
		return "RealTimeData [breathRate=" + breathRate + ", heartRate=" + heartRate + ", status=" + status + ", statusValue=" + statusValue + ", sleepFlag=" + sleepFlag + ", wakeFlag=" + wakeFlag + ", temp=" + temp + ", humidity=" + humidity + "]";
	}
}
