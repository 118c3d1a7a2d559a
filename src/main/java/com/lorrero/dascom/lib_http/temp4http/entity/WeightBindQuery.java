/*
 * Adds a client name to the fields inherited from BaseWeight_DeviceInfo; the setter stores it
 * unchecked.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class WeightBindQuery extends BaseWeight_DeviceInfo {

	private static final long serialVersionUID = 5553336386859687080L;

	private String clientname;

	public void setClientname(String clientname) {
		this.clientname = clientname;
	}

	public String getClientname() {
		return clientname;
	}
}
