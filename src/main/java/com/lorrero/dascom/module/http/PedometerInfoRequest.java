/*
 * Collects four device and system strings plus an int systemtype to send; each starts as an empty
 * string or 0 rather than null, so getters return non-null values unless a setter is handed null.
 * Setters store values without checks, and toString lists all five.
 */
package com.lorrero.dascom.module.http;

public class PedometerInfoRequest {

	private String deviceserial = "";
	private String phonemodel = "";
	private int systemtype = 0;
	private String phonebrand = "";
	private String systemverstion = "";

	public String getSystemverstion() {
		return systemverstion;
	}

	public void setSystemverstion(String systemverstion) {
		this.systemverstion = systemverstion;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getPhonemodel() {
		return phonemodel;
	}

	public void setPhonemodel(String phonemodel) {
		this.phonemodel = phonemodel;
	}

	public int getSystemtype() {
		return systemtype;
	}

	public void setSystemtype(int systemtype) {
		this.systemtype = systemtype;
	}

	public String getPhonebrand() {
		return phonebrand;
	}

	public void setPhonebrand(String phonebrand) {
		this.phonebrand = phonebrand;
	}

	@Override
	public String toString() {
		// String values are wrapped in single quotes while systemtype is printed bare, so an
		// untouched instance shows systemtype=0 between empty quoted values.
		return "PedometerInfoRequest{" +
				"deviceserial='" + deviceserial + '\'' +
				", phonemodel='" + phonemodel + '\'' +
				", systemtype=" + systemtype +
				", phonebrand='" + phonebrand + '\'' +
				", systemerelease='" + systemverstion + '\'' +
				'}';
	}
}
