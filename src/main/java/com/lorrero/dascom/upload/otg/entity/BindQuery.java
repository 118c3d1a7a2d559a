package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: BindQuery
 * 
 * @Description: TODO(查询请求实体)
 * 
 */

public class BindQuery extends BasePedometer_DeviceInfo {
	// 启动时回传字段
	private String initDate;// 使用者开始配戴设备的日期
	/**
	 * Boxed types, so a field the caller leaves out stays null rather than becoming 0.
	 */
	private Double weight;// 使用者体重（公斤单位）
	private Integer stepwith;// 使用者步幅（公分单位）

	// 查询时回传字段
	private Integer goalStepNum; // 使用者每天设定的运动目标值

	/**
	 * Primitive int, so it is 0 when never set. Unlike the boxed fields, a missing value here
	 * cannot be told apart from a real zero.
	 */
	private int timezone; // 绑定的时区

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

	/** The weight in whole kilograms, as the OTG and SDK uploads read it from the device. */
	public void setWeight(Integer weight) {
		this.weight = weight == null ? null : weight.doubleValue();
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

	public int getTimezone() {
		return timezone;
	}

	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}

}
