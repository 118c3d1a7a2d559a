/*
 * Holds one recipe from a synced recipe list: its name, number, timing, cycle count and state as
 * strings, plus the ordered list of its sub-tasks. It sits in the middle of a three-level
 * structure, under the recipe list of RecipeLOEntity and above the RecipeL2Entity sub-tasks. All
 * values are stored as given, with no parsing, range checks or defaults.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecipeL1Entity implements Serializable{

	/**
	 * 路径1  每个处方的执行参数
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 区间循环节拍时间
	 */
	private String intervaltime;
	/**
	 * 处方执行的子任务列表
	 */
	private ArrayList<RecipeL2Entity> listtask;
	/**
	 * 处方中允许运动的循环次数
	 */
	private String recipecyle;
	/**
	 * 处方名称
	 */
	private String recipename;
	/**
	 * 处方制作完成时间
	 */
	private String makedtime;
	/**
	 * 处方编号
	 */
	private String recipenumber;
	/**
	 * 处方开始时间
	 */
	private String starttime;
	/**
	 * 处方状态
	 */
	private String state;
	
	public String getRecipecyle() {
		return recipecyle;
	}
	public void setRecipecyle(String recipecyle) {
		this.recipecyle = recipecyle;
	}
	public String getRecipename() {
		return recipename;
	}
	public void setRecipename(String recipename) {
		this.recipename = recipename;
	}
	public String getIntervaltime() {
		return intervaltime;
	}
	public void setIntervaltime(String intervaltime) {
		this.intervaltime = intervaltime;
	}
	/**
	 * Returns this same list object, not a copy, so edits made to it change this recipe; it is
	 * null until setListtask runs.
	 */
	public ArrayList<RecipeL2Entity> getListtask() {
		return listtask;
	}
	public void setListtask(ArrayList<RecipeL2Entity> listtask) {
		this.listtask = listtask;
	}
	public String getMakedtime() {
		return makedtime;
	}
	public void setMakedtime(String makedtime) {
		this.makedtime = makedtime;
	}
	public String getRecipenumber() {
		return recipenumber;
	}
	public void setRecipenumber(String recipenumber) {
		this.recipenumber = recipenumber;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	/**
	 * Sub-tasks are printed through the list's own toString, which calls RecipeL2Entity.toString
	 * for each element; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "RecipeL1Entity{intervaltime='" + intervaltime + "', listtask=" + listtask + ", recipecyle='"
				+ recipecyle + "', recipename='" + recipename + "', makedtime='" + makedtime + "', recipenumber='"
				+ recipenumber + "', starttime='" + starttime + "', state='" + state + "'}";
	}
}
