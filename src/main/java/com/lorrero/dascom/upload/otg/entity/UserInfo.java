/*
 * Pedometer user settings bean with weight, stride and goal step count as Integer fields. Each is
 * null until set, and setters accept any value, so range checks such as a positive weight are left
 * to callers.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * 
* <p>UserInfo客户端向手机发送用户计步器数据</p>
 */
public class UserInfo extends BasePedometer_DeviceInfo {

	private Integer weight;//体重，千克
	private Integer stepwith;//步幅，单位厘米/cm
	private Integer goalStepNum;//目标步数
	public Integer getWeight() {
		return weight;
	}
	public void setWeight(Integer weight) {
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

}
