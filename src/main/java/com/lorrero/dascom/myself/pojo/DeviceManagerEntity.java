/*
 * Carries one device's settings as a mutable bean: model, step length, goal steps, time zone,
 * morning and evening times with their step counts, weight, current time and a BindQuery for
 * binding state. Each getter and setter reads or stores its field directly with no checks, so the
 * ints stay 0 and the lists and bind stay null until set.
 */
package com.lorrero.dascom.myself.pojo;

import com.lorrero.dascom.upload.otg.entity.BindQuery;

import java.util.List;

/**
 * 设备管理
 *
 */
public class DeviceManagerEntity {
	private String blemode;// 型号
	private int steplength;// 步长
	private int goalStepNum;// 目标步数
	private int timezone;// 时区
	/**
	 * The three time lists are plain Integer lists; nothing here fixes their length or element
	 * order.
	 */
	private List<Integer> morningtime;// 早上起床时间
	private int morningstep;// 早上起床步数
	private List<Integer> eveningtime;// 晚上睡觉时间
	private int eveningstep;// 晚上睡觉步数
	private int weight;// 体重
	private List<Integer> currenttime;// 当前时间
	private BindQuery bind;// 绑定情况

	// 型号
	public String getBlemode() {
		return blemode;
	}

	public void setBlemode(String blemode) {
		this.blemode = blemode;
	}

	// 步长
	public int getSteplength() {
		return steplength;
	}

	public void setSteplength(int steplength) {
		this.steplength = steplength;
	}

	// 目标步数
	public int getGoalStepNum() {
		return goalStepNum;
	}

	public void setGoalStepNum(int goalStepNum) {
		this.goalStepNum = goalStepNum;
	}

	// 时区
	public int getTimezone() {
		return timezone;
	}

	public void setTimezone(int timezone) {
		this.timezone = timezone;
	}

	// 早上起床时间
	public List<Integer> getMorningtime() {
		return morningtime;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show
	 * through getMorningtime.
	 */
	public void setMorningtime(List<Integer> morningtime) {
		this.morningtime = morningtime;
	}

	// 早上起床步数
	public int getMorningstep() {
		return morningstep;
	}

	public void setMorningstep(int morningstep) {
		this.morningstep = morningstep;
	}

	// 晚上睡觉时间
	public List<Integer> getEveningtime() {
		return eveningtime;
	}

	public void setEveningtime(List<Integer> eveningtime) {
		this.eveningtime = eveningtime;
	}

	// 晚上睡觉步数
	public int getEveningstep() {
		return eveningstep;
	}

	public void setEveningstep(int eveningstep) {
		this.eveningstep = eveningstep;
	}

	// 体重
	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	// 当前时间
	public List<Integer> getCurrenttime() {
		return currenttime;
	}

	public void setCurrenttime(List<Integer> currenttime) {
		this.currenttime = currenttime;
	}

	public BindQuery getBind() {
		return bind;
	}

	public void setBind(BindQuery bind) {
		this.bind = bind;
	}

}
