/*
 * Mutable holder for one upload record: String identifiers and measurements, an array of
 * HealthTask entries and three status values with preset defaults, all reached through accessors
 * that only store and return.
 */
package com.lorrero.dascom.entity;

public class SportBean {
	/**
	 * 成功上传服务器的模型类
	 */
	private String walkingrecipesid;
	private String userid;
	private String stepnumber;
	private String walkingtime;
	private String date;
	/**
	 * setTasks keeps the array reference it is given, so later changes to that array show through
	 * getTasks.
	 */
	private HealthTask[] tasks;
	/**
	 * Stays 0 until setCompletion is called; no method here computes it from tasks.
	 */
	private int completion = 0;//完成度
	private int flag = 0;
	/**
	 * Held as the text "0", not a boolean, so callers compare strings.
	 */
	private String isfinished="0";

	public String getIsfinished() {
		return isfinished;
	}

	public void setIsfinished(String isfinished) {
		this.isfinished = isfinished;
	}

	public String getWalkingrecipesid() {
		return walkingrecipesid;
	}

	public void setWalkingrecipesid(String walkingrecipesid) {
		this.walkingrecipesid = walkingrecipesid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getStepnumber() {
		return stepnumber;
	}

	public void setStepnumber(String stepnumber) {
		this.stepnumber = stepnumber;
	}

	public String getWalkingtime() {
		return walkingtime;
	}

	public void setWalkingtime(String walkingtime) {
		this.walkingtime = walkingtime;
	}

	public HealthTask[] getTasks() {
		return tasks;
	}

	public void setTasks(HealthTask[] tasks) {
		this.tasks = tasks;
	}

	public void setDate(String date) {
		this.date = date;

	}

	public String getDate() {
		return this.date;
	}

	public int getCompletion() {
		return completion;
	}

	public void setCompletion(int completion) {
		this.completion = completion;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
