/*
 * Holds the fields of a bind query request for a step-counting device. The two-argument
 * constructor fills every field: the serial and client version come from its caller, and the
 * device type, command, start date, service type and timezone are fixed literals. Weight, step
 * width and goal step count are copied from ConfigS as they stand when the constructor runs. The
 * no-argument constructor leaves every object field null and timezone at 0, for callers that fill
 * the request through the setters.
 */
package com.lorrero.dascom.home.step.model;

import com.lorrero.dascom.home.step.common.ConfigS;

public class BindQuery {
	private String clientvison;
	private String deviceserial;
	private String deviceType;
	private String sequenceID;
	private Integer reqservicetype;
	private String commond;
	private String initDate;
	private Double weight;
	private Integer stepwith;
	private Integer goalStepNum;
	private int timezone;
	
	public BindQuery() {
	}

	/**
	 * Parameter order is serial first, then version: the first argument lands in deviceserial and
	 * the second in clientvison.
	 */
	public BindQuery(String serier, String ver) {
		this.clientvison = ver;
		this.deviceserial = serier;
		this.deviceType = "DS101";// 设备类型: DS101 

		// Built from the millisecond clock as a decimal string, so two queries built in the same
		// millisecond get the same ID.
		this.sequenceID = System.currentTimeMillis()+"";
		this.reqservicetype=1;
		
		this.commond = "BindQuery";
		this.initDate = "2010/01/01";
		// The profile values are copied once, so later changes to ConfigS do not reach a query
		// that is already built.
		this.weight=(double)ConfigS.Weight;
		this.stepwith = ConfigS.StepWidth;
		this.goalStepNum = ConfigS.GoalStepNum;
		this.timezone=8;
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

	public int getTimezone() {
		return timezone;
	}

	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Integer getStepwith() {
		return stepwith;
	}

	public void setStepwith(Integer stepwith) {
		this.stepwith = stepwith;
	}

	public Integer getGoalStepNum() {
		return goalStepNum;
	}

	public void setGoalStepNum(Integer goalStepNum) {
		this.goalStepNum = goalStepNum;
	}

	public String getInitDate() {
		return initDate;
	}

	public void setInitDate(String initDate) {
		this.initDate = initDate;
	}
	
	
}
