/*
 * Bundles an upload request: the same device and client identity fields as BindQuery, a second
 * device type, day and hour packages as strings, and lists of DayData and HourData records. No
 * constructor is declared, so every field, including the lists and the boxed reqservicetype, stays
 * null until its setter is called.
 */
package com.lorrero.dascom.module_health.temp4step.model;

import java.util.List;

public class UploadData {
	private String clientvison;
	private String deviceserial;
	private String deviceType;
	private String otherDeviceType;
	private String sequenceID;
	private Integer reqservicetype;
	private String commond;
	private String dayPackage;
	private String hourPackage;
	/**
	 * listday and listhour are separate lists, and nothing here links their entries or matches
	 * their dates.
	 */
	private List<DayData> listday;
	private List<HourData> listhour;

	public String getOtherDeviceType()
	{
		return otherDeviceType;
	}

	public void setOtherDeviceType(String otherDeviceType)
	{
		this.otherDeviceType = otherDeviceType;
	}

	public String getClientvison() {
		return clientvison;
	}

	public void setClientvison(String clientvison) {
		this.clientvison = clientvison;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}

	public Integer getReqservicetype() {
		return reqservicetype;
	}

	public void setReqservicetype(Integer reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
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

	/**
	 * Both list setters keep the caller's list itself and the getters return it, so later changes
	 * to that list show up in this object.
	 */
	public void setListday(List<DayData> listday) {
		this.listday = listday;
	}

	public List<HourData> getListhour() {
		return listhour;
	}

	public void setListhour(List<HourData> listhour) {
		this.listhour = listhour;
	}

}
