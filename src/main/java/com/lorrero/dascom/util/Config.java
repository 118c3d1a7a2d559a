/*
 * Holds process-wide settings and mutable flags as public statics that other screens read and
 * write directly, plus helpers that read the app's version and name. Nothing here synchronizes
 * access, so callers share whatever value was last assigned. DatabaseHelperUtil writes oldVersion
 * during a schema upgrade, and that is how the previous database version reaches the rest of the
 * app.
 */
package com.lorrero.dascom.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.lorrero.dascom.R;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;

import java.io.File;

public class Config {
	/**
	 * Null until some caller assigns a USB serial driver, so readers must check for null.
	 */
	public static UsbSerialDriver sDriver = null;
	public static final String MCTYPE_JBQ = "Pedo";//计步器MCTYPE
	public static final String MCTYPE_PW = "sphy";//血压仪MCTYPE
	public static final String MCTYPE_SW = "gluc";//血糖仪MCTYPE
	public static final int BAUNDRATE  = 57600;//波特率
	/**
	 * Environment.getDataDirectory() is normally /data, giving
	 * /data/data/com.lorrero.dascom/headpic/ with a trailing separator so file names can be
	 * appended directly.
	 */
	public static String path = Environment.getDataDirectory().getPath()
			+ File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator + "headpic"
			+ File.separator; // 头像缓存目录
	public static String coverPath = Environment
			.getDataDirectory().getPath()
			+ File.separator
			+ "data"
			+ File.separator
			+ "com.lorrero.dascom"
			+ File.separator + "cover" + File.separator; // 封面缓存目录

	public static String UPDATE_SERVER, UPDATE_SAVENAME = "iwanbu.apk",
			UPDATE_PACKAGE;
	public static String PACKAGE_NAME = "com.lorrero.dascom";
	// 版本名
	public static String getVerName(Context context) {
		String verName = "";
		try {
			// Looks up the fixed PACKAGE_NAME rather than the context's own package; if that
			// package is not installed, the empty string is returned.
			verName = context.getPackageManager().getPackageInfo(
					PACKAGE_NAME, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Config", e.toString());
		}
		return verName;
	}

	// app 版本号
	public static int getVerCode(Context context) {
		int verCode = -1;
		try {
			// Returns -1 when the package lookup fails, so -1 means the code is unknown.
			verCode = context.getPackageManager().getPackageInfo(PACKAGE_NAME,
					0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Config", e.getMessage());
		}
		return verCode;
	}

	public static String getAppName(Context context) {
		// Reads the label from the app's own resources, so it follows the device locale.
		String verName = context.getResources().getText(R.string.app_name)
				.toString();
		return verName;
	}

	public static String initDate,
			blood_deviceType,blood_deviceserial,blood_initDate, blood_clientvison,blood_sequenceID,blood_usernum;
	public static Integer blood_reqservicetype;
	public static String clientvison;
	public static String manager_deviceType,manager_deviceserial,manager_initDate,manager_usernum;
	public static String clientlanguage;
	public static String sequenceID;
	public static String deviceType;
	public static String deviceserial;
	public static Integer reqservicetype;
	public static String BindingUsernum;
	public static boolean isRemarksucess = false;
	public static String content;
	public static boolean isDataSucc = false;
	public static boolean hasData = false;
	public static boolean isSendWeiboSucc = false; // 是否成功分享到微博
	public static boolean isResarchTeammember = false;
	public static boolean isResarchPersonal = false;
	public static boolean isResarchTeamPersonal = false;
	public static int errorCode = -1;
	public static boolean isCurrentCount = false;
	public static boolean isJoinNewCompete = false;
	public static boolean isSettingUpadate = false;
	/**
	 * Five named int codes with the values 1 to 5, each distinct, so they can be told apart in a
	 * switch.
	 */
	public static final int readinfo=1;
	public static final int baseinfo=2;
	public static final int morning=3;
	public static final int evening=4;
	public static final int timezone=5;
	private static final String TAG="Config";
	public static boolean PWOTGConnected = false, SWOTGConnected = false,
			TWOTGConnected = false;
	public static boolean isNeedBindJBQ = false;
	public static boolean isNeedBindJBQ_FROM_SCAN = false;
	public static  String bindJqxIntent="com.dascom.regeister.bindjbx";
	public static Boolean cityRuqcode=false;
	public static  boolean  isNeedBindPW = false;
	public static boolean  isNeedBindBW = false;
	public static boolean isNeedBindPW_FROM_SCAN = false;
	public static boolean  isNeedBindSW= false;
	public static boolean isNeedBindSW_FROM_SCAN= false;
	public static boolean  isNeedBindBleJBQ = false;
	public static boolean FromDeviceManager = false;
	public static boolean alreadyLogined=false;
	public static boolean faceupdate=false;
	public static String app_pedo_serial="";
	public static int systemtype =1;
	public static boolean jumpPage=false;
	//上次连接成功时间
	public static  String lastTime="";


	/**
	 * Set by DatabaseHelperUtil.onUpgrade to the version being upgraded from; it keeps its default
	 * of 0 when no upgrade ran in this process.
	 */
	public static int oldVersion ;
	public static int FORWARD = -1;

	/**
	 * lastTime starts as an empty string, so getLastTime returns "" until setLastTime is called;
	 * the value gets no null or format check.
	 */
	public static void setLastTime(String time){
		lastTime = time;
	}
	public static String getLastTime(){
		return  lastTime;
	}
}
