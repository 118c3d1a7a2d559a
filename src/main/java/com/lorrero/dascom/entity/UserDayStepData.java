/*
 * Mutable holder for one day's step figures that also orders such records by walkdate through its
 * compare method. Because the class implements the raw Comparator, an instance can be passed as
 * the comparator when sorting a list of UserDayStepData; the comparing instance's own fields play
 * no part.
 */
package com.lorrero.dascom.entity;

import java.util.Comparator;

public class UserDayStepData implements Comparator{
	/**
	 * 服务器返回数据模型类
	 */
	private String walkdate; // 记录时间
	/**
	 * timestamp is a separate String from walkdate; compare looks only at walkdate.
	 */
	private String timestamp;
	private int stepwidth;
	private int weight;
	private int goalstepnum;
	private int stepnumber;
	private int walkdistance;
	private int walktime;
	private double calorieconsumed;
	private double fatconsumed;
	private double exerciseamount;

	public String getWalkdate() {
		return walkdate;
	}

	public void setWalkdate(String walkdate) {
		this.walkdate = walkdate;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public int getStepwidth() {
		return stepwidth;
	}

	public void setStepwidth(int stepwidth) {
		this.stepwidth = stepwidth;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getGoalstepnum() {
		return goalstepnum;
	}

	public void setGoalstepnum(int goalstepnum) {
		this.goalstepnum = goalstepnum;
	}

	public int getStepnumber() {
		return stepnumber;
	}

	public void setStepnumber(int stepnumber) {
		this.stepnumber = stepnumber;
	}

	public int getWalkdistance() {
		return walkdistance;
	}

	public void setWalkdistance(int walkdistance) {
		this.walkdistance = walkdistance;
	}

	public int getWalktime() {
		return walktime;
	}

	public void setWalktime(int walktime) {
		this.walktime = walktime;
	}

	public double getCalorieconsumed() {
		return calorieconsumed;
	}

	public void setCalorieconsumed(double calorieconsumed) {
		this.calorieconsumed = calorieconsumed;
	}

	public double getFatconsumed() {
		return fatconsumed;
	}

	public void setFatconsumed(double fatconsumed) {
		this.fatconsumed = fatconsumed;
	}

	public double getExerciseamount() {
		return exerciseamount;
	}

	public void setExerciseamount(double exerciseamount) {
		this.exerciseamount = exerciseamount;
	}

	@Override
	public int compare(Object object1, Object object2) {
		// Casts without checks, so an argument of another type throws ClassCastException, while
		// null passes the cast.
		UserDayStepData stepdata1 = (UserDayStepData) object1;
		UserDayStepData stepdata2 = (UserDayStepData) object2;
		// If either side is null the result is -1 whatever the order, so compare(a, null) and
		// compare(null, a) both report less than; a non-null record with a null walkdate still
		// throws NullPointerException on the next line.
		if (stepdata1 != null && stepdata2 != null) {
			return stepdata1.getWalkdate().compareTo(stepdata2.getWalkdate());
		} else {
			return -1;
		}
	}

}
