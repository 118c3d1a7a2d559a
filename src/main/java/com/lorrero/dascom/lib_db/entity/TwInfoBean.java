/*
 * Carries a time span as start, end and wake strings, an integer deepTime and a nullable Long id.
 * Values are stored exactly as passed and are never parsed or compared.
 */
package com.lorrero.dascom.lib_db.entity;

public class TwInfoBean {
	private Long id;
	private String startTime;
	private String endTime;
	/**
	 * Primitive, so the no-argument constructor leaves it at 0 rather than null.
	 */
	private int deepTime;
	private String wakeTime;
	
	/**
	 * Sets every field, including id, in declaration order.
	 */
	public TwInfoBean(Long id, String startTime, String endTime, int deepTime,
			String wakeTime) {
		this.id = id;
		this.startTime = startTime;
		this.endTime = endTime;
		this.deepTime = deepTime;
		this.wakeTime = wakeTime;
	}
	
	public TwInfoBean() {
	}
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public int getDeepTime() {
		return deepTime;
	}
	public void setDeepTime(int deepTime) {
		this.deepTime = deepTime;
	}
	public String getWakeTime() {
		return wakeTime;
	}
	public void setWakeTime(String wakeTime) {
		this.wakeTime = wakeTime;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	
}
