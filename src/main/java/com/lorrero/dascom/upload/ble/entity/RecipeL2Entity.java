/*
 * Holds one sub-task of a recipe: its number, the minimum and maximum intensity, the interval time
 * and the pause time, all kept as unparsed strings with plain getters and setters. Instances are
 * collected in the task list of RecipeL1Entity and print their fields through toString.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

public class RecipeL2Entity implements Serializable{

	/**
	 * 路径2  处方执行的子任务列表
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 中途暂停时间
	 */
	private String executedtime;
	/**
	 * 最大区间强度
	 */
	private String maxstrength;
	/**
	 * 最小区间强度
	 */
	private String minstrength;
	/**
	 * 区间执行时间
	 */
	private String scopetime;
	/**
	 * 子任务编号
	 */
	private String tasknumber;
	public String getExecutedtime() {
		return executedtime;
	}
	public void setExecutedtime(String executedtime) {
		this.executedtime = executedtime;
	}
	public String getMaxstrength() {
		return maxstrength;
	}
	public void setMaxstrength(String maxstrength) {
		this.maxstrength = maxstrength;
	}
	public String getMinstrength() {
		return minstrength;
	}
	public void setMinstrength(String minstrength) {
		this.minstrength = minstrength;
	}
	public String getScopetime() {
		return scopetime;
	}
	public void setScopetime(String scopetime) {
		this.scopetime = scopetime;
	}
	public String getTasknumber() {
		return tasknumber;
	}
	public void setTasknumber(String tasknumber) {
		this.tasknumber = tasknumber;
	}
	/**
	 * Only the instance fields appear, and a field that was never set prints as the text null
	 * inside its quotes, for example tasknumber='null'.
	 */
	@Override
	public String toString() {
		return "RecipeL2Entity{executedtime='" + executedtime + "', maxstrength='" + maxstrength + "', minstrength='"
				+ minstrength + "', scopetime='" + scopetime + "', tasknumber='" + tasknumber + "'}";
	}

	



}
