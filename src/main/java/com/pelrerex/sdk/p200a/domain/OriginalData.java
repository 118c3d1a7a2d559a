/*
 * Holds one packet of raw samples as a short array beside the breath and heart rate arrays worked
 * out from it. Each setter keeps the caller's array itself, not a copy, so later changes to that
 * array show through the getters.
 */
package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

import java.util.Arrays;

/** One packet of raw sensor samples, with the breath and heart rates the filter found in them. */
public class OriginalData extends BaseBean {
	private static final long serialVersionUID = 1L;

	private short[] rawData;
	private float[] breathRate;
	private float[] heartRate;

	public short[] getRawData() {
		return rawData;
	}

	public void setRawData(short[] rawData) {
		this.rawData = rawData;
	}

	public float[] getBreathRate() {
		return breathRate;
	}

	public void setBreathRate(float[] breathRate) {
		this.breathRate = breathRate;
	}

	public float[] getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(float[] heartRate) {
		this.heartRate = heartRate;
	}

	@Override
	public String toString() {
		// Arrays.toString prints a null array as the word null, so a half-filled packet still logs
		// without throwing.
		return "OriginalData [rawData=" + Arrays.toString(rawData) + ", breathRate=" + Arrays.toString(breathRate) + ", heartRate=" + Arrays.toString(heartRate) + "]";
	}
}
