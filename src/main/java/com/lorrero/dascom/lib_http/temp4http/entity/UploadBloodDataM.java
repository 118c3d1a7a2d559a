/*
 * Extends BaseBlood_DeviceInfo with one list of BloodData entries, exposed through a getter and
 * setter pair.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class UploadBloodDataM extends BaseBlood_DeviceInfo  {
	/**
	 * Java serialization checks this fixed identifier when the class is serialized through a
	 * Serializable base.
	 */
	private static final long serialVersionUID = -4027775464077465887L;
	
	/**
	 * Not initialised, so getListbood returns null until setListbood is called.
	 */
	private List<BloodData> listbood;

	public List<BloodData> getListbood() {
		return listbood;
	}

	public void setListbood(List<BloodData> listbood) {
		this.listbood = listbood;
	}

}
