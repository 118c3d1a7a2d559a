/*
 * Carries the two strings a device reports about itself at login, each behind its own getter and
 * setter, and prints both through toString for logs.
 */
package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

/** What a device tells about itself at login: its id and hardware version. */
public class LoginBean extends BaseBean {
	/**
	 * Kept at 1 so serialized instances stay compatible while the field list stays the same.
	 */
	private static final long serialVersionUID = 1L;

	private String deviceId;
	private String hardwareVersion;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	@Override
	public String toString() {
		return "LoginBean [deviceId=" + deviceId + ", hardwareVersion=" + hardwareVersion + "]";
	}
}
