package com.lorrero.dascom.upload.ble.entity;

import com.lorrero.dascom.entity.RecipeData;

import java.io.Serializable;

public class CusmHourData implements Serializable {

	/**
	 * 小时数据
	 * @Fields hourSteps
	 */
	private int[] hourSteps;

	/**
	 * 小时有效数数据
	 * @Fields hourPerfectSteps
	 */
	private int[] hourPerfectSteps;
	
	
	/**
	 * 每小时有效步数
	 */
	private int[] hourEffectSteps;
	
	/**
	 * 总步行步数
	 * @Fields totalStepCount
	 */
	private int totalStepCount;

	/**
	 * 总消耗卡路里
	 * @Fields totalConsumeCalory
	 */
	private double totalConsumeCalory;

	/**
	 * 总运动量
	 * @Fields totalAmountExerc
	 */
	private double totalAmountExerc;

	/**
	 * 总步行时长
	 * @Fields totalStepTime
	 */
	private int totalStepTime;

	/**
	 * 计步数据的日期
	 * @Fields date
	 */
	private String date;

	/**
	 * 赵三和目标的状态
	 * @Fields zhaosanMusiState
	 */
	private String zhaosanMusiState;

	/**
	 * 配方数据
	 * @Fields recipeData
	 */
	private RecipeData recipeData;

	/**
	 * 表示日期
	 * @return
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 表示日期
	 * 
	 * @param date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return the hourSteps 0-23小时实际步数
	 */
	public int[] getHourSteps() {
		return hourSteps;
	}

	/**
	 * @param hourSteps the hourSteps to set 0-23小时实际步数
	 */
	public void setHourSteps(int[] hourSteps) {
		this.hourSteps = hourSteps;
	}

	/**
	 * @return the hourPerfectSteps 0-23小时有效步数
	 */
	public int[] getHourPerfectSteps() {
		return hourPerfectSteps;
	}

	/**
	 * @param hourPerfectSteps the hourPerfectSteps to set 0-23小时有效步数
	 */
	public void setHourPerfectSteps(int[] hourPerfectSteps) {
		this.hourPerfectSteps = hourPerfectSteps;
	}

	public int[] getHourEffectSteps() {
		return hourEffectSteps;
	}

	public void setHourEffectSteps(int[] hourEffectSteps) {
		this.hourEffectSteps = hourEffectSteps;
	}

	/**
	 * 总步行步数
	 * 
	 * @return
	 */
	public int getTotalStepCount() {
		return totalStepCount;
	}

	/**
	 * 总步行步数
	 * 
	 * @param totalStepCount
	 */
	public void setTotalStepCount(int totalStepCount) {
		this.totalStepCount = totalStepCount;
	}

	public double getTotalConsumeCalory() {
		return totalConsumeCalory;
	}

	public void setTotalConsumeCalory(double totalConsumeCalory) {
		this.totalConsumeCalory = totalConsumeCalory;
	}

	/**
	 * 总运动量
	 * 
	 * @return
	 */
	public double getTotalAmountExerc() {
		return totalAmountExerc;
	}

	/**
	 * 总运动量
	 * 
	 * @param totalAmountExerc
	 */
	public void setTotalAmountExerc(double totalAmountExerc) {
		this.totalAmountExerc = totalAmountExerc;
	}

	/**
	 * 总步行时长
	 * 
	 * @return
	 */
	public int getTotalStepTime() {
		return totalStepTime;
	}

	/**
	 * 总步行时长
	 * 
	 * @param totalStepTime
	 */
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
	 * 配方数据
	 * 
	 * @return
	 */
	public RecipeData getRecipeData() {
		return recipeData;
	}

	/**
	 * 配方数据
	 * 
	 * @param recipeData
	 */
	public void setRecipeData(RecipeData recipeData) {
		this.recipeData = recipeData;
	}
	
}
