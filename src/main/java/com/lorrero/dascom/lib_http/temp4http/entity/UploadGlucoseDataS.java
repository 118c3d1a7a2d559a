/*
 * Extends BaseGlucose_DeviceInfo with one list of GlucoseData readings and gives the class a
 * readable string form.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;


public class UploadGlucoseDataS extends BaseGlucose_DeviceInfo{
	private static final long serialVersionUID = -4027775464077465887L;
	
	private List<GlucoseData> listGlucoseDatas;
	
	
	public List<GlucoseData> getListGlucoseDatas() {
		return listGlucoseDatas;
	}
	
	public void setListGlucoseDatas(List<GlucoseData> listGlucoseDatas) {
		this.listGlucoseDatas = listGlucoseDatas;
	}
	/**
	 * Only the list is printed: List.toString renders each element through its own toString.
	 * Fields inherited from the base class are not included, and an unset list prints as null.
	 */
	@Override
	public String toString() {
		String s = "UploadGlucoseDataS{" +
				"listGlucoseDatas=" + listGlucoseDatas +
				'}';
		return s;
	}
}
