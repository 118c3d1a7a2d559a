/*
 * Splits devices for display into one own device and a list of other devices; both start null and
 * are returned as stored. Serializing it only succeeds if the Devicer values are serializable too.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description:CusmDisplayDevice
 */
public class CusmDisplayDevice implements Serializable{
	private Devicer selfDevice;

	private ArrayList<Devicer> otherDevices;

	public Devicer getSelfDevice() {
		return selfDevice;
	}

	public void setSelfDevice(Devicer selfDevice) {
		this.selfDevice = selfDevice;
	}

	public ArrayList<Devicer> getOtherDevices() {
		return otherDevices;
	}

	public void setOtherDevices(ArrayList<Devicer> otherDevices) {
		this.otherDevices = otherDevices;
	}
}
