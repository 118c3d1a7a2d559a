/*
 * Plain data holder that pairs a list of WeightDataInfo records with a code string, each read and
 * written through its own getter and setter.
 */
package com.lorrero.dascom.home.entity;

import java.util.ArrayList;

public class WeightData {
	private ArrayList<WeightDataInfo> WeightData;
	private String code;

	public ArrayList<WeightDataInfo> getWeightData() {
		return WeightData;
	}

	public void setWeightData(ArrayList<WeightDataInfo> weightData) {
		WeightData = weightData;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String coode) {
		this.code = coode;
	}
}
