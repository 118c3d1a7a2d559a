/*
 * Holds only string constants, with no behaviour of its own. Three of them name keys grouped under
 * "lorrero_data", and the rest name the step table and its columns, so that code writing and
 * reading that table spells them the same way.
 */
package com.lorrero.dascom.home.step.database;

public class SQLiteHelper {
    
    /**
     * Group name for the three keys below. Its value, "lorrero_data", is not the table name held
     * in TABLE_NAME.
     */
    public static final String LORRERO_DATE = "lorrero_data";
    
    public static final String LORRERO_DATE_STEP_COUNT = "stepcount";
    
    public static final String LORRERO_DATE_GETTIME = "gettime";
    
    public static final String LORRERO_DATE_BOOTTIME = "boottime";
    
    /* table name */    
    public static final String TABLE_NAME                 = "lorrero_user_stepdata";
    
    /**
     * The per-user, per-day step columns start here. The class declares no key or type for any of
     * them.
     */
    public static final String STEP_USERID          = "userid";

    /**
     * Column holding the day a row belongs to. Total steps, calories and distance for that day
     * follow in the next three columns.
     */
    public static final String STEP_COLUMN_STEPDATE     = "stepdate"; 
    
    public static final String STEP_COLUMN_DAYSTEP      = "step";
    
    public static final String STEP_COLUMN_DAYKCAL      = "kcal";
    
    public static final String STEP_COLUMN_DAYDISTANCE  = "distance";

	/**
	 * Hourly columns run from hour0 to hour25, 26 in all, so any loop that builds these names from
	 * an index must cover 0 through 25.
	 */
	public static final String STEP_COLUMN_HOUR0        = "hour0";
	public static final String STEP_COLUMN_HOUR1        = "hour1";
	public static final String STEP_COLUMN_HOUR2        = "hour2";
	public static final String STEP_COLUMN_HOUR3        = "hour3";
	public static final String STEP_COLUMN_HOUR4        = "hour4";
	public static final String STEP_COLUMN_HOUR5        = "hour5";
	public static final String STEP_COLUMN_HOUR6        = "hour6";
	public static final String STEP_COLUMN_HOUR7        = "hour7";
	public static final String STEP_COLUMN_HOUR8        = "hour8";
	public static final String STEP_COLUMN_HOUR9        = "hour9";
	public static final String STEP_COLUMN_HOUR10        = "hour10";
	public static final String STEP_COLUMN_HOUR11        = "hour11";
	public static final String STEP_COLUMN_HOUR12        = "hour12";
	public static final String STEP_COLUMN_HOUR13        = "hour13";
	public static final String STEP_COLUMN_HOUR14        = "hour14";
	public static final String STEP_COLUMN_HOUR15        = "hour15";
	public static final String STEP_COLUMN_HOUR16        = "hour16";
	public static final String STEP_COLUMN_HOUR17        = "hour17";
	public static final String STEP_COLUMN_HOUR18        = "hour18";
	public static final String STEP_COLUMN_HOUR19        = "hour19";
	public static final String STEP_COLUMN_HOUR20        = "hour20";
	public static final String STEP_COLUMN_HOUR21        = "hour21";
	public static final String STEP_COLUMN_HOUR22        = "hour22";
	public static final String STEP_COLUMN_HOUR23        = "hour23";
	public static final String STEP_COLUMN_HOUR24        = "hour24";
	public static final String STEP_COLUMN_HOUR25        = "hour25";
	
	/**
	 * These last four columns are stored per row next to the step totals.
	 */
	public static final String STEP_COLUMN_GOALNUM      = "goalnum";
	
	public static final String STEP_COLUMN_ZZFINISH     = "zzfinish";
	public static final String STEP_COLUMN_MMFINISH     = "mmfinish";
	public static final String STEP_COLUMN_ZMRULE       = "zmrule";

}
