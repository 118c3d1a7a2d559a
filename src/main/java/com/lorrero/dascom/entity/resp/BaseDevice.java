/*
 * Groups devices under one type description and a device head value, with the matching Devicer
 * entries in a list.
 */
package com.lorrero.dascom.entity.resp;

import java.util.ArrayList;

/**
 * Description:BaseDevice
 */
public class BaseDevice {
    /**设备类型描述头**/
    private String devicetype;
    /**设备头(蓝牙0/wifi1的设备)**/
    private String devicehead;

	/**
	 * The list starts null, not empty, and getList returns the stored list itself, so callers that
	 * modify it change this object's contents.
	 */
	private ArrayList<Devicer> list;

	public String getDevicetype() {
		return devicetype;
	}

	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}

	public String getDevicehead() {
		return devicehead;
	}

	public void setDevicehead(String devicehead) {
		this.devicehead = devicehead;
	}

	public ArrayList<Devicer> getList() {
		return list;
	}

	public void setList(ArrayList<Devicer> list) {
		this.list = list;
	}
}
