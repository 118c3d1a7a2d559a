/*
 * Every field and accessor is static, so one set of values is shared across the whole process.
 * Whatever a caller sets is what every later caller reads, until it is set again. dayorhour starts
 * as "day" and every other field starts as null.
 */
package com.lorrero.dascom.module_mine.entity;

public class UserSpace {

	/**
	 * The setter stores any string as given. Nothing here limits it to "day" or "hour".
	 */
	private static String dayorhour = "day";//表示天或小时，默认为天  day表示天，hour表示小时

	private static String today;// 用于判断查询日是否为当前日

	private static String dayStartDate;// 给后台传的日时间(day日期)，例如：2015-08-01
	private static String dayEndDate;// day日期，后台传过来的 最后一天的日期
	private static String hourstartdate;// 用于给后台传的小时时间(day小时的日期)
	private static String hourenddate;// day小时的日期，后台传过来的 的小时的日期
	/**
	 * The total is kept as a String, so callers must parse it before doing arithmetic.
	 */
	private static String wanbutotal;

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
