/*
 * Names the tables and columns of two SQLite tables as string constants: a per-user, per-day step
 * table and a device data table with one row per step reading. The class has no state or methods,
 * so changing a value changes the name that any referring code uses, and that name would then
 * differ from columns already created under the old one.
 */
package com.lorrero.dascom.module_health.temp4step.database;

public class SQLiteHelper {
	/**
	 * Name of the per-user step table; every STEP_ constant below is a column of this table.
	 */
	public static final String TABLE_NAME = "lorrero_user_stepdata";
	
	public static final String STEP_USERID = "userid";
	public static final String STEP_COLUMN_STEPDATE = "stepdate";
	/**
	 * The hourly columns run from hour0 to hour25, which is twenty-six columns, each named "hour"
	 * followed by its index.
	 */
	public static final String STEP_COLUMN_HOUR0 = "hour0";
	public static final String STEP_COLUMN_HOUR1 = "hour1";
	public static final String STEP_COLUMN_HOUR2 = "hour2";
	public static final String STEP_COLUMN_HOUR3 = "hour3";
	public static final String STEP_COLUMN_HOUR4 = "hour4";
	public static final String STEP_COLUMN_HOUR5 = "hour5";
	public static final String STEP_COLUMN_HOUR6 = "hour6";
	public static final String STEP_COLUMN_HOUR7 = "hour7";
	public static final String STEP_COLUMN_HOUR8 = "hour8";
	public static final String STEP_COLUMN_HOUR9 = "hour9";
	public static final String STEP_COLUMN_HOUR10 = "hour10";
	public static final String STEP_COLUMN_HOUR11 = "hour11";
	public static final String STEP_COLUMN_HOUR12 = "hour12";
	public static final String STEP_COLUMN_HOUR13 = "hour13";
	public static final String STEP_COLUMN_HOUR14 = "hour14";
	public static final String STEP_COLUMN_HOUR15 = "hour15";
	public static final String STEP_COLUMN_HOUR16 = "hour16";
	public static final String STEP_COLUMN_HOUR17 = "hour17";
	public static final String STEP_COLUMN_HOUR18 = "hour18";
	public static final String STEP_COLUMN_HOUR19 = "hour19";
	public static final String STEP_COLUMN_HOUR20 = "hour20";
	public static final String STEP_COLUMN_HOUR21 = "hour21";
	public static final String STEP_COLUMN_HOUR22 = "hour22";
	public static final String STEP_COLUMN_HOUR23 = "hour23";
	public static final String STEP_COLUMN_HOUR24 = "hour24";
	public static final String STEP_COLUMN_HOUR25 = "hour25";
	/**
	 * Columns for whole-day values, stored in the same row as the hourly columns of that user and
	 * date.
	 */
	public static final String STEP_COLUMN_DAYSTEP = "step";
	public static final String STEP_COLUMN_DAYKCAL = "kcal";
	public static final String STEP_COLUMN_DAYDISTANCE = "distance";
	public static final String STEP_COLUMN_ZMRULE = "zmrule";
	public static final String STEP_COLUMN_MMFINISH = "mmfinish";
	public static final String STEP_COLUMN_ZZFINISH = "zzfinish";
	public static final String STEP_COLUMN_GOALNUM = "goalnum";
	
	/** 存储设备数据表（lorrero_data） */
	public static final String LORRERO_DATE = "lorrero_data";
	
	/** 计步器步数对应的时间 */
	public static final String LORRERO_DATE_GETTIME = "gettime";
	
	/** 计步器开机时间 */
	public static final String LORRERO_DATE_BOOTTIME = "boottime";
	
	/** 每次收到计步器的步数 */
	public static final String LORRERO_DATE_STEP_COUNT = "stepcount";

}
