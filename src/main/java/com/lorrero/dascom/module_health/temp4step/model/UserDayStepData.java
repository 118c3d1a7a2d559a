/*
 * Holds one stored day of a user's steps: date, count, timestamp, stride, weight, goal, distance,
 * time, and the calorie, fat and exercise totals. It also serves as a Comparator that orders such
 * records by date. Any instance can be passed to a sort as the comparator, because compare never
 * reads the instance's own fields.
 */
package com.lorrero.dascom.module_health.temp4step.model;

import java.util.Comparator;

/**
 * It implements the raw Comparator, so compare takes Objects and casts them, and passing any other
 * type throws ClassCastException.
 */
public class UserDayStepData implements Comparator {
	private String walkdate;
	private int stepnumber;
	private String timestamp;
	private int stepwidth;
	private int weight;
	private int goalstepnum;
	private int walkdistance;
	private int walktime;
	private double calorieconsumed;
	private double fatconsumed;
	private double exerciseamount;

	public UserDayStepData() {
		super();
	}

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
	public int compare(Object obj1, Object obj2) {
		UserDayStepData item1 = (UserDayStepData) obj1;
		UserDayStepData item2 = (UserDayStepData) obj2;
		if (item1 != null && item2 != null) {
			// Dates compare as strings, so the order follows the calendar only when all dates
			// share one fixed-width, year-first form: "20150301" sorts before "20150312". Both
			// walkdates must be non-null, or a NullPointerException is thrown.
			return item1.getWalkdate().compareTo(item2.getWalkdate());
		}
		// If either item is null, the result is -1 whichever argument is null.
		return -1;
	}

}
