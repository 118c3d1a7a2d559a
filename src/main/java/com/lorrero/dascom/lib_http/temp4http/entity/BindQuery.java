/*
 * Query request that adds a time zone, an init date, weight, stepwith and a step goal to the
 * pedometer header fields.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BindQuery extends BasePedometer_DeviceInfo
{
	/**
	 * Primitive int, so it reads 0 when unset, while weight, stepwith and goalStepNum are boxed
	 * and stay null.
	 */
	private int timezone;
	private String initDate;
	private Double weight;
	private Integer stepwith;
	private Integer goalStepNum;

	public String getInitDate() {
		return initDate;
	}

	public void setInitDate(String initDate) {
		this.initDate = initDate;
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

	public int getTimezone()
	{
		return timezone;
	}

	public void setTimezone(int timezone)
	{
		this.timezone = timezone;
	}
}
