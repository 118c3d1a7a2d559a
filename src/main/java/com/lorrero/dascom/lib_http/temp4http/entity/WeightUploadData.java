/*
 * Extends BaseWeight_DeviceInfo with a list of WeightData readings for upload.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.ArrayList;
import java.util.List;


public class WeightUploadData extends BaseWeight_DeviceInfo {
	private static final long serialVersionUID = -863533534064459162L;

	/**
	 * Starts empty rather than null; the getter returns this same list, and the setter replaces it
	 * with any reference, null included.
	 */
	private List<WeightData> listWeightData = new ArrayList<WeightData>();

	public List<WeightData> getListWeightData() {
		return listWeightData;
	}

	public void setListWeightData(List<WeightData> listWeightData) {
		this.listWeightData = listWeightData;
	}

}
