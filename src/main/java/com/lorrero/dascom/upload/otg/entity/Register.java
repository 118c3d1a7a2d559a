/*
 * Registration bean extending the pedometer device base. It holds user name, mobile number, auth
 * code, initial date and time zone as strings, a Double weight, Integer stride and goal values,
 * and a bind flag string. Setters store values without validation, and boxed fields stay null
 * until set.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * 
* <p>Register客户端向手机发送用户注册数据</p>
* <p>Description:用户注册</p>
* <p>Company:lorrero.dascom.upload.otg.entity</p>
 */
public class Register  extends BasePedometer_DeviceInfo {

	private String username;// 用户名
	private String mobile;// 手机号码
	private String authcode;// 验证码
	private String initdate;	
	/**
	 * The time zone is a String here, while R_TimeSet holds it as an int and TimeSet as a float.
	 * Converting between them is left to callers.
	 */
	private String timezone;	
	/**
	 * Weight is a nullable Double here, while UserInfo keeps weight as an Integer in kilograms.
	 */
	private Double weight;
	private Integer stepwith;
	private Integer goalStepNum;
	private String bindFlag;//绑定标识位
	

	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public String getInitdate() {
		return initdate;
	}
	public void setInitdate(String initdate) {
		this.initdate = initdate;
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
	public String getBindFlag() {
		return bindFlag;
	}
	public void setBindFlag(String bindFlag) {
		this.bindFlag = bindFlag;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getAuthcode() {
		return authcode;
	}
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	
}
