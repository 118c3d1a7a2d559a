/*
 * Holds seven String values in static fields shared by the whole process: every getter and setter
 * is static, so a value set anywhere is seen by every later reader and there is no per-instance
 * copy.
 */
package com.lorrero.dascom.entity;

public class UserSpace {
	private static String wanbutotal;
	private static String today;
	/**
	 * The only field with a preset value, "day"; the others stay null until their setter runs.
	 */
	private static String dayorhour="day";
	private static String dayStartDate;
	private static String dayEndDate;
	/**
	 * hourstartdate/hourenddate form a second range beside dayStartDate/dayEndDate; each of the
	 * four is set separately and nothing checks that a start precedes its end.
	 */
	private static String hourstartdate;
	private static String hourenddate;
	public static String getDayorhour() {
		return dayorhour;
	}

	public static void setDayorhour(String dayorhour) {
		UserSpace.dayorhour = dayorhour;
	}

	public static String getToday() {
		return today;
	}

	public static void setToday(String today) {
		UserSpace.today = today;
	}

	public static String getDayStartDate() {
		return dayStartDate;
	}

	public static void setDayStartDate(String dayStartDate) {
		UserSpace.dayStartDate = dayStartDate;
	}

	public static String getDayEndDate() {
		return dayEndDate;
	}

	public static void setDayEndDate(String dayEndDate) {
		UserSpace.dayEndDate = dayEndDate;
	}

	public static String getHourstartdate() {
		return hourstartdate;
	}

	public static void setHourstartdate(String hourstartdate) {
		UserSpace.hourstartdate = hourstartdate;
	}

	public static String getHourenddate() {
		return hourenddate;
	}

	public static void setHourenddate(String hourenddate) {
		UserSpace.hourenddate = hourenddate;
	}
	public static String getWanbutotal() {
		return wanbutotal;
	}

	public static void setWanbutotal(String wanbutotal) {
		UserSpace.wanbutotal = wanbutotal;
	}


	
}
