/*
 * Extends BasePedometer_DeviceInfo with String values and three lists for day, hour and recipe
 * data. Construction always seeds the recipe list with one default entry, while the day and hour
 * lists stay null until set. Callers then add to the recipe list or replace it through the
 * setters.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.ArrayList;
import java.util.List;


public class UploadData extends BasePedometer_DeviceInfo {
	
	private String clientlanguage;
	private String otherDeviceType;
	private String hourPackage;
	private String dayPackage;
	
	/**
	 * These two lists have no initialiser, so their getters return null until set, unlike
	 * listRecipeData.
	 */
	private List<DayData> listday;
	private List<HourData> listhour;
	private List<RecipeData> listRecipeData = new ArrayList<>();

	/**
	 * After construction listRecipeData always has size 1, holding a RecipeData with a fixed
	 * recipe number and walk date. Calling setListRecipeData replaces the whole list, so the
	 * default entry is gone unless the new list also contains it.
	 */
	public UploadData(){
		RecipeData recipe = new RecipeData();
		recipe.setRecipenumber(9999);
		recipe.setWalkdate("20180101");
		listRecipeData.add(recipe);
	}

	public String getOtherDeviceType() {
		return otherDeviceType;
	}

	public void setOtherDeviceType(String otherDeviceType) {
		this.otherDeviceType = otherDeviceType;
	}

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getDayPackage() {
		return dayPackage;
	}

	public void setDayPackage(String dayPackage) {
		this.dayPackage = dayPackage;
	}

	public String getHourPackage() {
		return hourPackage;
	}

	public void setHourPackage(String hourPackage) {
		this.hourPackage = hourPackage;
	}

	public List<DayData> getListday() {
		return listday;
	}

	public void setListday(List<DayData> listday) {
		this.listday = listday;
	}

	public List<HourData> getListhour() {
		return listhour;
	}

	public void setListhour(List<HourData> listhour) {
		this.listhour = listhour;
	}
	
	/**
	 * Returns the live list, so entries added by the caller sit after the default entry.
	 */
	public List<RecipeData> getListRecipeData() {
		return listRecipeData;
	}

	public void setListRecipeData(List<RecipeData> listRecipeData) {
		this.listRecipeData = listRecipeData;
	}

}
