/*
 * Keeps one day's step summary: date, total steps, distance, calories, a 26-slot array of hourly
 * step counts as strings, a goal and several text status fields. Both constructors fill every
 * hourly slot with "0", so a new model reads as a day with no steps. It is Serializable, so it can
 * be written out whole through Java serialization.
 */
package com.lorrero.dascom.module_health.temp4step.model;

import java.io.Serializable;
import java.util.Arrays;

public class StepModel implements Serializable {
	/**
	 * Serialized forms stay compatible across class changes only as long as this value stays the
	 * same.
	 */
	private static final long serialVersionUID = 1L;

	private String stepDate; // 当前日期
	private int dayStepNum = 0; // 当天步数
	private int dayDistance = 0; // 当天步行距离
	private double dayKcal = 0.0; // 当天消耗热量
	/**
	 * The length of 26 matches the slots that HourData's constructor reads, hour[0] to hour[25].
	 */
	private String hour26[] = new String[26]; // 当天每小时步数
	private int faststepnum;
	private int effectiveSteps;
	private int goalStepNum = 0; // 目标步数
	private String zmrule;
	private String zmstatus;
	/**
	 * These three status strings start as "0" rather than null, unlike zmrule and zmstatus.
	 */
	private String zzfinish = "0";
	private String mmfinish = "0";
	private String goalnum = "0";

	public StepModel() {
		for (int i = 0; i < 26; i++) {
			hour26[i] = "0";
		}
	}

	public StepModel(String stepDate) {
		this.stepDate = stepDate;
		for (int i = 0; i < 26; i++) {
			hour26[i] = "0";
		}
	}

	public int getFaststepnum() {
		return faststepnum;
	}

	public void setFaststepnum(int faststepnum) {
		this.faststepnum = faststepnum;
	}

	public int getEffectiveSteps() {
		return effectiveSteps;
	}

	public void setEffectiveSteps(int effectiveSteps) {
		this.effectiveSteps = effectiveSteps;
	}

	public String getStepDate() {
		return stepDate;
	}

	public void setStepDate(String stepDate) {
		this.stepDate = stepDate;
	}

	public int getDayStepNum() {
		return dayStepNum;
	}

	public void setDayStepNum(int dayStepNum) {
		this.dayStepNum = dayStepNum;
	}

	public int getDayDistance() {
		return dayDistance;
	}

	public void setDayDistance(int dayDistance) {
		this.dayDistance = dayDistance;
	}

	public double getDayKcal() {
		return dayKcal;
	}

	public void setDayKcal(double dayKcal) {
		this.dayKcal = dayKcal;
	}

	/**
	 * Returns the live array, not a copy, so any writes the caller makes change this model.
	 */
	public String[] getHour26() {
		return hour26;
	}

	/**
	 * Stores the given array as it is, with no length or null check, so code that expects 26 slots
	 * depends on the caller passing them.
	 */
	public void setHour26(String[] hour26) {
		this.hour26 = hour26;
	}

	public int getGoalStepNum() {
		return goalStepNum;
	}

	public void setGoalStepNum(int goalStepNum) {
		this.goalStepNum = goalStepNum;
	}

	public String getZmrule() {
		return zmrule;
	}

	public void setZmrule(String zmrule) {
		this.zmrule = zmrule;
	}

	public String getZmstatus() {
		return zmstatus;
	}

	public void setZmstatus(String zmstatus) {
		this.zmstatus = zmstatus;
	}

	public String getZzfinish() {
		return zzfinish;
	}

	public void setZzfinish(String zzfinish) {
		this.zzfinish = zzfinish;
	}

	public String getMmfinish() {
		return mmfinish;
	}

	public void setMmfinish(String mmfinish) {
		this.mmfinish = mmfinish;
	}

	public String getGoalnum() {
		return goalnum;
	}

	public void setGoalnum(String goalnum) {
		this.goalnum = goalnum;
	}

	@Override
	public String toString() {
		// faststepnum and effectiveSteps are left out of this text.
		return "StepModel{" + "stepDate='" + stepDate + '\'' + ", dayStepNum=" + dayStepNum + ", dayDistance="
				+ dayDistance + ", dayKcal=" + dayKcal + ", hour26=" + Arrays.toString(hour26) + ", goalStepNum="
				+ goalStepNum + ", zmrule='" + zmrule + '\'' + ", zmstatus='" + zmstatus + '\'' + ", zzfinish='"
				+ zzfinish + '\'' + ", mmfinish='" + mmfinish + '\'' + ", goalnum='" + goalnum + '\'' + '}';
	}
}
