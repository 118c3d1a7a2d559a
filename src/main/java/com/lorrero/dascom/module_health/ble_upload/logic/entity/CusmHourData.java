/*
 * Holds one day's step data as plain fields: a date string, three per-hour int arrays, daily
 * totals for steps, calories, an exercise amount and step time, a music state string and a
 * RecipeData reference. Every method is a plain getter or setter with no checks, so nothing ties
 * the totals to the sums of the hourly arrays. Java serialization of an instance succeeds only
 * when the referenced RecipeData is serializable or null. No serialVersionUID is declared, so the
 * runtime computes one from the class shape, and any field change alters it.
 */
package com.lorrero.dascom.module_health.ble_upload.logic.entity;

import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;

import java.io.Serializable;

/**
 * 每小时计步数据及当日汇总
 */

public class CusmHourData implements Serializable{
	private String date;
	/**
	 * No length is enforced on any of the three hourly arrays, and nothing checks that they match
	 * each other.
	 */
	private int[] hourSteps;
	private int[] hourPerfectSteps;
	private int[] hourEffectSteps;
	private int totalStepCount;//总步数
	private double totalConsumeCalory;//总卡路里数量
	/**
	 * Stored as a double like totalConsumeCalory; no unit or range is applied here.
	 */
	private double totalAmountExerc;
	private int totalStepTime;//总步时
	private String zhaosanMusiState;//音乐状态
	private RecipeData recipeData;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int[] getHourSteps() {
		return hourSteps;
	}

	/**
	 * The array is stored by reference, so later writes by the caller show through getHourSteps;
	 * the other two array setters behave the same way.
	 */
	public void setHourSteps(int[] hourSteps) {
		this.hourSteps = hourSteps;
	}

	public int[] getHourPerfectSteps() {
		return hourPerfectSteps;
	}

	public void setHourPerfectSteps(int[] hourPerfectSteps) {
		this.hourPerfectSteps = hourPerfectSteps;
	}

	public int[] getHourEffectSteps() {
		return hourEffectSteps;
	}

	public void setHourEffectSteps(int[] hourEffectSteps) {
		this.hourEffectSteps = hourEffectSteps;
	}

	public int getTotalStepCount() {
		return totalStepCount;
	}

	public void setTotalStepCount(int totalStepCount) {
		this.totalStepCount = totalStepCount;
	}

	public double getTotalConsumeCalory() {
		return totalConsumeCalory;
	}

	public void setTotalConsumeCalory(double totalConsumeCalory) {
		this.totalConsumeCalory = totalConsumeCalory;
	}

	public double getTotalAmountExerc() {
		return totalAmountExerc;
	}

	public void setTotalAmountExerc(double totalAmountExerc) {
		this.totalAmountExerc = totalAmountExerc;
	}

	public int getTotalStepTime() {
		return totalStepTime;
	}

	public void setTotalStepTime(int totalStepTime) {
		this.totalStepTime = totalStepTime;
	}

	public String getZhaosanMusiState() {
		return zhaosanMusiState;
	}

	public void setZhaosanMusiState(String zhaosanMusiState) {
		this.zhaosanMusiState = zhaosanMusiState;
	}

	/**
	 * May be null; nothing in this class sets a default.
	 */
	public RecipeData getRecipeData() {
		return recipeData;
	}

	public void setRecipeData(RecipeData recipeData) {
		this.recipeData = recipeData;
	}
}
