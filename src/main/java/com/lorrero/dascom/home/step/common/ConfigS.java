/*
 * Holds app-wide constants and mutable static settings: preference key names, default user and
 * step figures, upload intervals in milliseconds, and flags shared between components.
 */
package com.lorrero.dascom.home.step.common;

public class ConfigS {
	
	/**
	 * Final String constants like these are compile-time constants, so the compiler copies their
	 * values into the code that uses them, and changing one requires recompiling those callers.
	 */
	public static final String PROCESSOR_ID = "ProcessorId";
	public static final String SERPREFIX = "0680000010132";
	
	public static final String STRING_USER_STETE ="mUserState";
	public static final String STRING_LORRERO_USER_STEP = "mLorreroUserStep";
	
	public static final String userState = "userstate.pre";
	public static final String userPre = "userPre.pre";
	
	
	/**  
	 * 热量消耗
	 * 
	 * */  
	public static final Double CalorieConsumed = 10.0;
	
	/**
	 * 设置运动系数
	 * 
	 * */
	public static final Double ExerciseAmount = 2.1;
	
	/**  
	 * 脂肪消耗
	 * 
	 * */  
	public static final Double FatConsumed = 24.7;	
	
	/**
	 * These defaults are plain mutable statics, so any code in the process can overwrite them for
	 * every other reader.
	 */
	public static int GoalStepNum = 10000;//目标步
	public static int StepWidth = 70;//步幅
	public static int WalkDistance = 100;//距离
	public static long WalkTime = 70;//时间
	public static int Weight = 60;//体重
	
	
	public static String dayPack = "0";
	public static String hourPack = "0";
	public static String deviceType = "DS101";
	public static String LocalZhaomuRule = "6,9#3000;18,22#4000";
	public static int KCAL_IF = 4;
	public static String version = "3.6.2.2";
	
	/**
	 * 10*60*1000 ms is 10 minutes; UPLOAD_AFTER_TIME, at 240*10*1000, is 2,400,000 ms, or 40
	 * minutes.
	 */
	public static long UPLOADTIME_SPACE = 10*60*1000;
	public static long UPLOADTIME_SPACE_SERVER = 10*60*1000;
	public static long UPLOAD_BEFORE_TIME = 10*60*1000;
	public static long UPLOAD_AFTER_TIME = 240*10*1000;
	public static boolean useped = false;
	public static boolean SUPPORTDEVICE = false;
	
	public static float mLimit = 5f;
	public static boolean bleforward = false;
	
	
	public static boolean isNeedRefresh = false;
	
	/**
	 * Unlike the user-state keys above, these key names are not final, so they can be reassigned
	 * at run time and are read at each use rather than inlined.
	 */
	public static String STRING_USER_ID = "mUserId";
	public static String STRING_USER_NAME = "mUserName";
	public static String STRING_USER_PASSWORD = "mUserPassWord";
	public static String STRING_USER_NICK = "mUserNick";
	public static String STRING_USER_SEX = "mUserSex";
	public static String STRING_USER_HEIGHT = "mUserHeight";
	public static String STRING_USER_WEIGHT = "mUserWeight";
	public static String STRING_USER_STEPWIDTH = "mUserStepWidth";
	public static String STRING_USER_STEPGOAL = "mUserStepGoal";
	public static String STRING_USER_MOBILE = "mUserMobile";
	public static String STRING_USER_PEDFLAG = "mUserPedflag";
	public static String STRING_USER_PEDSTATUS = "mUserStatus";
	public static String STRING_USER_SENSITIVITY = "mUserSensitivity";
	public static String STRING_USER_GOOGLE = "mUserGoogle";
	public static String STRING_USER_DATA_FROM = "mUserDataFrom";
	public static boolean isNeedUpdateData = false;
	/**
	 * 添加新设备
	 * **/
	public static boolean isAddNewDevice = false;
	
	
}
