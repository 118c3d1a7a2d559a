package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

/** A record's per-minute series as the device sends them: breath rate, heart rate, status and status value. */
public class Detail extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int[] breathRate;
	private int[] heartRate;
	private int[] status;
	private int[] statusValue;

	public int[] getBreathRate() {
		return breathRate;
	}

	public void setBreathRate(int[] breathRate) {
		this.breathRate = breathRate;
	}

	public int[] getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(int[] heartRate) {
		this.heartRate = heartRate;
	}

	public int[] getStatus() {
		return status;
	}

	public void setStatus(int[] status) {
		this.status = status;
	}

	public int[] getStatusValue() {
		return statusValue;
	}

	public void setStatusValue(int[] statusValue) {
		this.statusValue = statusValue;
	}
}
