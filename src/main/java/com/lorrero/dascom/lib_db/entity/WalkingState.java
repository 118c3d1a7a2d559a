/*
 * Keeps one user's walking record: String fields for walkdata, Jianzou, zmstatus and tasks, an int
 * daily step count and a nullable Long id. The fields are filled either all at once by the
 * seven-argument constructor or one by one through the setters.
 */
package com.lorrero.dascom.lib_db.entity;

public class WalkingState {
	private Long id;
	private String userId;
	private String walkdata;
	/**
	 * getJianzou and setJianzou read and write this capitalised name. The setter's parameter
	 * differs only in case, so the assignment needs no this qualifier.
	 */
	private String Jianzou;
	private String zmstatus;
	private String tasks;
	/**
	 * An int, so it is 0 when the no-argument constructor is used.
	 */
	private int dayStepNum;

	public int getDayStepNum() {
		return dayStepNum;
	}

	public void setDayStepNum(int dayStepNum) {
		this.dayStepNum = dayStepNum;
	}

	public String getTasks() {
		return tasks;
	}

	public void setTasks(String tasks) {
		this.tasks = tasks;
	}

	public String getZmstatus() {
		return zmstatus;
	}

	public void setZmstatus(String zmstatus) {
		this.zmstatus = zmstatus;
	}

	public String getJianzou() {
		return Jianzou;
	}
	public void setJianzou(String jianzou) {
		Jianzou = jianzou;
	}
	public String getWalkdata() {
		return walkdata;
	}
	public void setWalkdata(String walkdata) {
		this.walkdata = walkdata;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public WalkingState(Long id, String userId, String walkdata,
			String jianzou,String zmstatus,String tasks,int dayStepNum) {
		this.id = id;
		this.userId = userId;
		this.walkdata = walkdata;
		this.Jianzou = jianzou;
		this.zmstatus = zmstatus;
		this.tasks = tasks;
		this.dayStepNum = dayStepNum;
	}
	public WalkingState() {
	}
}
