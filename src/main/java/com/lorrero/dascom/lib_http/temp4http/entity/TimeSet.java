/*
 * Extends BasePedometer_DeviceInfo with four String values and one float, each exposed through a
 * plain getter and setter pair. The Strings default to null and the float to 0.0f until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;


public class TimeSet extends BasePedometer_DeviceInfo {
	private String clientlanguage;
	private String machinetype;
	private String country;
	/**
	 * This String flag is stored separately from timeZone below, and the class does not keep the
	 * two consistent.
	 */
	private String istimezone;
	/**
	 * Held as a float so non-whole values such as 5.5 can be stored; an unset value reads as 0.0f.
	 */
	private float timeZone;

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getMachinetype() {
		return machinetype;
	}

	public void setMachinetype(String machinetype) {
		this.machinetype = machinetype;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getIstimezone() {
		return istimezone;
	}

	public void setIstimezone(String istimezone) {
		this.istimezone = istimezone;
	}

	public float getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}

}
