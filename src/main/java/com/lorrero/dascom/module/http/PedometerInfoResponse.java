/*
 * Holds four values, three ints and one float sensitivity, all starting at zero, so a field never
 * set reads as 0 or 0.0f rather than null. Plain get and set pairs with no range checks.
 */
package com.lorrero.dascom.module.http;

public class PedometerInfoResponse {

	private int pedflag = 0;
	private float sensitivity = 0.0f;
	private int appserialauth = 0;
	private int sysytempermit = 0;

	public int getSysytempermit() {
		return sysytempermit;
	}

	public void setSysytempermit(int sysytempermit) {
		this.sysytempermit = sysytempermit;
	}

	public int getAppserialauth() {
		return appserialauth;
	}

	public void setAppserialauth(int appserialauth) {
		this.appserialauth = appserialauth;
	}

	public int getPedflag() {
		return pedflag;
	}

	public void setPedflag(int pedflag) {
		this.pedflag = pedflag;
	}

	public float getSensitivity() {
		return sensitivity;
	}

	public void setSensitivity(float sensitivity) {
		this.sensitivity = sensitivity;
	}
}
