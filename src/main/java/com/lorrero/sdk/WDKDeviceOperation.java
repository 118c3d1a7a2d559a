/*
 * Singleton facade between the app, the Bluetooth layer and the per-model device objects. Calls
 * from the app are forwarded to the current device model: pedometer, heart, blood, glucose, NGSP
 * and MM1200 commands run only when that model has the matching subclass. Fragments arriving from
 * WDKBTManager are joined in one shared buffer and passed to the model. The model's results come
 * back through a relay callback that logs them and forwards them to the app's WDKDataCallback. A
 * second "XS" path has its own init, receiver and relay, and shares the buffer and timeout timer
 * with the first. Whichever init ran last decides which receiver gets the bytes. A one-shot
 * 20-second timer, restarted as data arrives, resets the Bluetooth manager and reports an overtime
 * alert when no new fragment has arrived within that time.
 */
package com.lorrero.sdk;

import android.content.Context;
import android.os.Bundle;

import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKCmdsCollection;
import com.lorrero.sdk.common.WDKJSONTool;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.WDKDevice;
import com.lorrero.sdk.device.WDKDevice_XS;
import com.lorrero.sdk.device.blood.WDKBloodMeter;
import com.lorrero.sdk.device.glucose.WDKGlucoseMeter;
import com.lorrero.sdk.device.glucose.WDKMM1200Meter;
import com.lorrero.sdk.device.glucose.WDKNgspMeter;
import com.lorrero.sdk.device.heart.WDKHeartMeter;
import com.lorrero.sdk.device.heart.WDKHeartMeterTW338;
import com.lorrero.sdk.device.pedo.WDKPedoMeter;
import com.lorrero.sdk.device.pedo.WDKPedoTW776;
import com.lorrero.sdk.device.weight.WDKWeightScale;
import com.lorrero.sdk.device.weight.WDKWeightScale_XS;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * 设备操作
 */
public class WDKDeviceOperation extends WDKDataManager implements WDKCmdsCollection {
	/**
	 * Used only by the XS receive path, to debug-log the whole accumulated buffer.
	 */
	private static final Logger mlog = Logger.getLogger("WDKDeviceOperation");
	/**
	 * 20 * 1000 = 20000 ms. This is the delay between the latest (re)start of the alert timer and
	 * the overtime alert; the task is scheduled once and does not repeat.
	 */
	private static final long OVERTIME_ALERT_PERIOD = 20 * 1000L;																							// 超时告警时长
	/** 所有包暂定-天 */
	private static final int ALL_DAY_PACKAGES = 31;
	/** 所有包暂定-时 */
	private static final int ALL_HOUR_PACKAGES = 744;
	/** 所有包暂定-配方 */
	private static final int ALL_RECIPE_PACKAGES = 31;
	/** 所有包暂定-心率 */
	private static final int ALL_HEART_PACKAGES = 250;
	/** 所有包暂定-运动 */
	private static final int ALL_SPORT_PACKAGES = 49;
	/** 所有包暂定-睡眠 */
	private static final int ALL_SLEEP_PACKAGES = 31;
	/** 天和时数据百分比 */
	private static final int PERCENT_DAY_AND_HOUR = 70;
	/** 心率数据百分比 */
	private static final int PERCENT_HEART = 10;
	/** 运动数据百分比 */
	private static final int PERCENT_SPORT = 5;
	/** 配方数据百分比 */
	private static final int PERCENT_RECIPE = 10;
	/** 睡眠数据百分比 */
	private static final int PERCENT_SLEEP = 5;
	/** 两天时间 */
	private static final int TWO_DAY = 2;
	/** 两天小时时间 */
	private static final int TWO_DAY_HOUR = 48;

	private Context mContext;
	/**
	 * Current device model. init sets a generic WDKDevice so the common commands work before the
	 * type is known. onDeviceTypeAndModel or createDeviceModel later replace it with a concrete
	 * subclass. Until then every instanceof-guarded command below does nothing and produces no
	 * callback.
	 */
	private WDKDevice mWDKDevice;
	/**
	 * Model for the XS path. init_XS creates it, and it is replaced with the model built in
	 * onConnectDevice_XS.
	 */
	private WDKDevice_XS mWDKDevice_XS;
	/**
	 * App-side listener. It may stay null: every relay method checks it, so events are still
	 * logged but go nowhere.
	 */
	private WDKDataCallback mWDKDataCallback;
	private Timer mAlertTimer; // 超时检测定时器
	private TimerTask mAlertTimerTask; // 超时检测任务
	/**
	 * Accumulates Bluetooth fragments until a frame is complete. It is set back to null after a
	 * complete frame is delivered, when the alert timer fires, and in clear, so the next fragment
	 * starts a new frame.
	 */
	private byte[] mAllValue; // 蓝牙通知数据回传
	private int[] mIntAllValue; // 蓝牙通知数据回传

	/**
	 * These values come only from passServerInfo. A negative package id means the server has no
	 * history for that record kind, and the readers and the progress calculation then fall back to
	 * reading every package.
	 */
	private String mLastUploadTime; // 上次上传时间
	private int mLastDayPackageId; // 上次上传的天包号
	private int mLastHourPackageId; // 上次上传的小时包号
	private int mLastHeartPackageId; // 上次上传的心率包号
	private int mLastSportPackageId; // 上次上传的运动包号
	/**
	 * Progress step per package (or per record), in percent, set by the calculate*PerProgressValue
	 * methods. passProgressValue hands it to the device; clear sets it to 0.
	 */
	private float mPerProgressValue; // 每次进度条的百分比
	/**
	 * XS path only. It makes the first complete frame that carries the connect marker produce a
	 * single onConnectDevice_XS. init_XS clears it again.
	 */
	private boolean isReceivedConnectData = false;
	/**
	 * When true, the standard receive path stops restarting the alert timer on each fragment. The
	 * XS path does not look at this flag.
	 */
	private boolean openAlertTimer = false;

	/**
	 * Holder idiom: the JVM creates INSTANCE once, the first time getInstance touches this nested
	 * class.
	 */
	private static class DeviceOperationHolder {
		private static final WDKDeviceOperation INSTANCE = new WDKDeviceOperation();
	}

	/**
	 * 获取单例
	 * 
	 * @return
	 */
	public static final WDKDeviceOperation getInstance() {
		return DeviceOperationHolder.INSTANCE;
	}

	/**
	 * 初始化，使用前必须调用
	 */
	public void init(Context context) {
		// Must run before any command. The device methods in the common section are called without
		// a null check, so calling them first throws NullPointerException.
		this.mContext = context;
		mIntAllValue = null;
		// Installs the standard receiver on the shared Bluetooth manager, replacing any receiver
		// that init_XS set earlier.
		WDKBTManager.getInstance().setBTOperCallback(mBTOperCallback);
		// A fresh generic model replaces whatever concrete model a previous session left.
		// Type-specific commands are ignored until the device reports its type and model.
		this.mWDKDevice = new WDKDevice();
		this.mWDKDevice.setWDKDeviceCallback(mWDKDeviceCallback);
		// Cancels any alert timer still pending from an earlier session so it cannot fire into the
		// new one.
		stopAlertTimer();
	}

	/**
	 * 设置设备操作回调
	 * 
	 * @param callback
	 */
	public void setWDKDeviceOperCallback(WDKDataCallback callback) {
		// Can be replaced or set to null at any time; each relay method reads it when the event
		// arrives.
		mWDKDataCallback = callback;
	}

	/**
	 * 获取蓝牙管理器
	 * 
	 * @return
	 */
	public WDKBTManager getBTManager() {
		return WDKBTManager.getInstance();
	}

	//////////////////////////////////////// 公共指令 //////////////////////////////////////

	public void connectDevice() {
		// Common commands go to whatever model is current, generic or concrete, and are not
		// type-checked.
		mWDKDevice.connectDevice();
	}

	public void readDeviceTypeAndModel() {
		mWDKDevice.readDeviceTypeAndModel();
	}

	public void readDeviceSerial() {
		mWDKDevice.readDeviceSerial();
	}

	public void readDeviceState() {
		mWDKDevice.readDeviceState();
	}

	public void readDeviceVersion() {
		mWDKDevice.readDeviceVersion();
	}

	public void readDeviceTime() {
		mWDKDevice.readDeviceTime();
	}

	public void modifyDeviceTime(int timeMode, String time) {
		// The instanceof test is true for every non-null model, so it only filters out a null
		// mWDKDevice.
		if (mWDKDevice instanceof WDKDevice) {
			mWDKDevice.modifyDeviceTime(timeMode, time);
		}
	}

	//////////////////////////////////////// 计步器指令 //////////////////////////////////////

	public void readUserProperty() {
		// Pedometer commands reach the device only when the current model is a WDKPedoMeter. For
		// any other model the call returns silently.
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).readUserProperty();
		}
	}

	public void modifyUserProperty(Map<String, Object> map) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).modifyUserProperty(map);
		}
	}

	public void readZhaosanMusi(WDKEnumManger.DeviceType whichDevice) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).readZhaosanMusi(whichDevice);
		}
	}

	public void readRecipeConfig(WDKEnumManger.DeviceType whichDevice) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).readRecipeConfig(whichDevice);
		}
	}

	public void readRecipeSwitch(WDKEnumManger.DeviceType whichDevice) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).readRecipeSwitch(whichDevice);
		}
	}

	public void modifyZhaosanMusi(Map<String, Object> map) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).modifyZhaosanMusi(map);
		}
	}

	public void modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame whichFrame, Map<String, Object> map) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).modifyRecipeConfig(whichFrame, map);
		}
	}

	public void modifyRecipeSwitch(int recipeSwitch) {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).modifyRecipeSwitch(recipeSwitch);
		}
	}

	/**
	 * The package ids the device reports back here are, presumably through the shared state, what
	 * the zone reads below compare against as the current package ids.
	 */
	public void readCurrPackageId() {
		if (mWDKDevice instanceof WDKPedoMeter) {
			((WDKPedoMeter) mWDKDevice).readCurrPackageId();
		}
	}

	//////////////////////////////////////// 心电测量仪指令 //////////////////////////////////////

	/**
	 * 按区间读取天数据
	 */
	public void readDayDataByZone() {
		// Chooses the range of day packages to request from a 31-slot ring. It also sets the
		// shared fields mPackageCount (packages expected) and isNeedReadAgain (true when the range
		// was cut at the ring end). The range is used only on a WDKHeartMeterTW338.
		int reduceValue = 0;
		// WDKTool.isBeyondOneMonth compares the last upload time with the device time; when it is
		// true the old package id is treated like missing history and a full read is made.
		if (mLastDayPackageId < 0 || WDKTool.isBeyondOneMonth(mLastUploadTime, mDeviceTime)) { // 从网络后台上传的最后一个天包号为-1，表示没有历史数据
			isNeedReadAgain = false;
			mPackageCount = ALL_DAY_PACKAGES;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readDayDataByZone(0, ALL_DAY_PACKAGES - 1);
			}
			return;
		} else {
			// Starts two packages before the last uploaded one and wraps below zero. For example,
			// last 1 gives 1 - 2 = -1, which becomes 31 + (-1) = 30.
			reduceValue = mLastDayPackageId - TWO_DAY;
			if (reduceValue < 0) {
				reduceValue = ALL_DAY_PACKAGES + reduceValue;
			}
		}

		// Start not after current: one contiguous range. Start 5 and current 12 give 12 - 5 + 1 =
		// 8 packages.
		if (reduceValue <= mCurrDayPackageId) {
			isNeedReadAgain = false;
			mPackageCount = mCurrDayPackageId - reduceValue + 1;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readDayDataByZone(reduceValue, mCurrDayPackageId);
			}
		} else {
			// The start lies after the current id, so the data wrapped. Only start..30 is
			// requested now, and the flag marks that packages from 0 remain. Start 28 gives 31 - 1
			// - 28 + 1 = 3 packages (28, 29, 30).
			isNeedReadAgain = true;
			mPackageCount = ALL_DAY_PACKAGES - 1 - reduceValue + 1;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readDayDataByZone(reduceValue, ALL_DAY_PACKAGES - 1);
			}
		}
	}

	/**
	 * 按区间读取小时数据
	 */
	public void readHourDataByZone() {
		// Same ring logic as the day read, over 744 hour slots and backing off 48 packages.
		int reduceValue = 0;
		if (mLastHourPackageId < 0 || WDKTool.isBeyondOneMonth(mLastUploadTime, mDeviceTime)) { // 从网络后台上传的最后一个小时包号为-1，表示没有历史数据
			isNeedReadAgain = false;
			mPackageCount = ALL_HOUR_PACKAGES;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readHourDataByZone(0, ALL_HOUR_PACKAGES - 1);
			}
			return;
		} else {
			// Last 20 gives 20 - 48 = -28, which wraps to 744 - 28 = 716.
			reduceValue = mLastHourPackageId - TWO_DAY_HOUR;
			if (reduceValue < 0) {
				reduceValue = ALL_HOUR_PACKAGES + reduceValue;
			}
		}

		if (reduceValue <= mCurrHourPackageId) {
			isNeedReadAgain = false;
			mPackageCount = mCurrHourPackageId - reduceValue + 1;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readHourDataByZone(reduceValue, mCurrHourPackageId);
			}
		} else {
			// Start 716 with current 30 requests 716..743, so mPackageCount = 744 - 716 = 28, and
			// isNeedReadAgain marks the rest from 0.
			isNeedReadAgain = true;
			mPackageCount = ALL_HOUR_PACKAGES - 1 - reduceValue + 1;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readHourDataByZone(reduceValue, ALL_HOUR_PACKAGES - 1);
			}
		}
	}

	/**
	 * 全部读取
	 */
	public void readRecipeDataByZone() {
		// No server state is consulted: all 31 recipe packages, 0..30, are requested every time.
		isNeedReadAgain = false;
		mPackageCount = ALL_RECIPE_PACKAGES;
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readRecipeDataByZone(0, ALL_RECIPE_PACKAGES - 1);
		}
	}

	/**
	 * 按区间读取心率数据
	 */
	public void readHeartDataByZone() {
		// Unlike day and hour, there is no back-off and no upload-age check. Only a negative last
		// id triggers the full 0..249 read.
		int startPackageId;
		if (mLastHeartPackageId < 0) {
			isNeedReadAgain = false;
			mPackageCount = ALL_HEART_PACKAGES;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readHeartDataByZone(0, ALL_HEART_PACKAGES - 1);
			}
			return;
		} else {
			// The modulo folds ids beyond the ring back in: last 260 gives start 10.
			startPackageId = mLastHeartPackageId % ALL_HEART_PACKAGES;
		}

		// A start equal to the current package stays in this contiguous branch and reads one
		// package. With start 10 and current 50, the count is
		// 50 - 10 + 1 = 41.
		if (startPackageId <= mCurrHeartPackageId) {
			isNeedReadAgain = false;
			mPackageCount = mCurrHeartPackageId - startPackageId + 1;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readHeartDataByZone(startPackageId, mCurrHeartPackageId);
			}
		} else {
			// Start 240 with current 5 requests 240..249, so 250 - 240 = 10 packages, with the
			// remainder flagged for a second pass.
			isNeedReadAgain = true;
			mPackageCount = ALL_HEART_PACKAGES - startPackageId;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readHeartDataByZone(startPackageId, ALL_HEART_PACKAGES - 1);
			}
		}
	}

	/**
	 * 全部读取
	 */
	public void readSleepDataByZone() {
		// Sleep data is always read in full, packages 0..30, regardless of server history.
		isNeedReadAgain = false;
		mPackageCount = ALL_SLEEP_PACKAGES;
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readSleepDataByZone(0, ALL_SLEEP_PACKAGES - 1);
		}
	}

	/**
	 * 按区间读取运动数据
	 */
	public void readSportDataByZone() {
		int startPackageId;
		if (mLastSportPackageId < 0) {
			isNeedReadAgain = false;
			mPackageCount = ALL_SPORT_PACKAGES;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readSportDataByZone(0, ALL_SPORT_PACKAGES - 1);
			}
			return;
		} else {
			// Sport uses a 49-slot ring; last 52 gives 52 % 49 = 3.
			startPackageId = mLastSportPackageId % ALL_SPORT_PACKAGES;
		}

		// A start equal to the current package stays in this contiguous branch and reads one
		// package.
		if (startPackageId <= mCurrSportPackageId) {
			isNeedReadAgain = false;
			mPackageCount = mCurrSportPackageId - startPackageId + 1;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readSportDataByZone(startPackageId, mCurrSportPackageId);
			}
		} else {
			// Start 45 with current 10 requests 45..48, so mPackageCount = 49 - 45 = 4, and the
			// flag is set.
			isNeedReadAgain = true;
			mPackageCount = ALL_SPORT_PACKAGES - startPackageId;
			if (mWDKDevice instanceof WDKHeartMeterTW338) {
				((WDKHeartMeterTW338) mWDKDevice).readSportDataByZone(startPackageId, ALL_SPORT_PACKAGES - 1);
			}
		}
	}

	/**
	 * 读取天数据
	 */
	public void readDayData() {
		// Single-start variant of the day read: only a starting id goes to the device, and
		// mPackageCount and isNeedReadAgain are not touched.
		int reduceValue = 0;
		if (mLastDayPackageId < 0 || WDKTool.isBeyondOneMonth(mLastUploadTime, mDeviceTime)) { // 从网络后台上传的最后一个天包号为-1，表示没有历史数据
			// With no usable history the start is the package after the current one; no modulo is
			// applied here, so current 30 passes 31.
			reduceValue = mCurrDayPackageId + 1;
		} else {
			// Same two-package back-off and wrap as readDayDataByZone: last 0 gives -2, which
			// becomes 29.
			reduceValue = mLastDayPackageId - TWO_DAY;
			if (reduceValue < 0) {
				reduceValue = ALL_DAY_PACKAGES + reduceValue;
			}
		}

		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readDayData(reduceValue);
		}
	}

	/**
	 * 读取小时数据
	 */
	public void readHourData() {
		int reduceValue = 0;
		if (mLastHourPackageId < 0 || WDKTool.isBeyondOneMonth(mLastUploadTime, mDeviceTime)) { // 从网络后台上传的最后一个小时包号为-1，表示没有历史数据
			// No usable history: start at current + 1 without wrapping, as in readDayData.
			reduceValue = mCurrHourPackageId + 1;
		} else {
			// Last 10 gives 10 - 48 = -38, which wraps to 744 - 38 = 706.
			reduceValue = mLastHourPackageId - TWO_DAY_HOUR;
			if (reduceValue < 0) {
				reduceValue = ALL_HOUR_PACKAGES + reduceValue;
			}
		}

		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readHourData(reduceValue);
		}
	}

	/**
	 * 每次都读取最新包号的下一个包号就行
	 */
	public void readRecipeData() {
		// Takes no server history into account; the start is always current recipe id + 1.
		int reduceValue = mCurrRecipePackageId + 1;
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readRecipeData(reduceValue);
		}
	}

	/**
	 * 每次都读取最新包号的下一个包号就行
	 */
	public void readHeartData() {
		// Likewise for heart data: start at current heart id + 1, with no ring wrap.
		int reduceValue = mCurrHeartPackageId + 1;
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readHeartData(reduceValue);
		}
	}

	/**
	 * 保存数据
	 * 
	 * @param saveDeviceType 设备类型，如心率仪
	 * @param saveDataType 保存的数据类型，如天小时数据
	 */
	public void saveData(WDKEnumManger.DeviceType saveDeviceType, WDKEnumManger.SaveDataType saveDataType) {
		// The result arrives later through onSaveData in the relay below.
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).saveData(saveDeviceType, saveDataType);
		}
	}

	/**
	 * 开启心率测量
	 */
	public void startHeartMeasure() {
		// Measurement results arrive later via onHeartMeasureBegin and onHeartMeasureEnd.
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).startHeartMeasure();
		}
	}

	/**
	 * 停止心率测量
	 */
	public void stopHeartMeasure() {
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).stopHeartMeasure();
		}
	}

	/**
	 * 读取运动时间
	 */
	public void readSportTime() {
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).readSportTime();
		}
	}

	/**
	 * 设置运动时间
	 * 
	 * @param sportTime 运动时间
	 */
	public void setSportTime(int sportTime) {
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).setSportTime(sportTime);
		}
	}

	/**
	 * 获取当前运动数据
	 */
	public void getSportData() {
		if (mWDKDevice instanceof WDKHeartMeterTW338) {
			((WDKHeartMeterTW338) mWDKDevice).getSportData();
		}
	}

	/**
	 * 读取提醒状态
	 * 
	 * @param remindType
	 */
	public void readRemindState(WDKEnumManger.RemindType remindType) {
		// The settings commands from here on need only a WDKHeartMeter model, whereas the data
		// reads above need WDKHeartMeterTW338.
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readRemindState(remindType);
		}
	}

	/**
	 * 设置提醒状态
	 * 
	 * @param remindType 提醒类型
	 * @param switchState 开关状态
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 */
	public void setRemindState(WDKEnumManger.RemindType remindType, WDKEnumManger.SwitchState switchState, int startTime, int endTime) {
		// startTime and endTime are passed through unchanged; their encoding is left to the device
		// model.
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setRemindState(remindType, switchState, startTime, endTime);
		}
	}

	/**
	 * 读取久坐提醒间隔
	 */
	public void readSitLongRemind() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readSitLongRemind();
		}
	}

	/**
	 * 设置久坐提醒时间间隔
	 * 
	 * @param sitLongRemindTime
	 */
	public void setSitLongRemindDuration(int sitLongRemindTime) {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setSitLongRemindDuration(sitLongRemindTime);
		}
	}

	/**
	 * 读取辅助界面
	 */
	public void readAssistInterface() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readAssistInterface();
		}
	}

	/**
	 * 设置辅助界面信息
	 */
	public void setAssistInterface(WDKEnumManger.ScreenOrientation screenOrientation, List<Integer> assistList, boolean hasClockInterface) {
		// The list and orientation go to the device model as given; nothing is checked here.
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setAssistInterface(screenOrientation, assistList, hasClockInterface);
		}
	}

	/**
	 * 读取睡眠监测状态
	 */
	public void readSleepDetectState() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readSleepDetectState();
		}
	}

	/**
	 * 设置睡眠监测状态
	 */
	public void setSleepDetectState(WDKEnumManger.SwitchState switchState) {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setSleepDetectState(switchState);
		}
	}

	/**
	 * 读取睡眠监测的时段
	 */
	public void readSleepDetect() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readSleepDetect();
		}
	}

	/**
	 * 设置睡眠监测时段
	 * 
	 * @param startSleepTime 开始睡眠时间
	 * @param endSleepTime 结束睡眠时间
	 */
	public void setSleepDetect(int startSleepTime, int endSleepTime) {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setSleepDetect(startSleepTime, endSleepTime);
		}
	}

	/**
	 * 读取抬腕
	 */
	public void readRaiseLight() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readRaiseLight();
		}
	}

	/**
	 * 设置抬腕
	 * 
	 * @param raiseWristSwitch 开关状态
	 */
	public void setRaiseLight(WDKEnumManger.RaiseWristSwitch raiseWristSwitch) {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setRaiseLight(raiseWristSwitch);
		}
	}

	/**
	 * 设置确认码
	 * 
	 * @param confirmCode 确认码
	 */
	public void setConfirmCode(String confirmCode) {
		// Forwarded as is to a WDKHeartMeter; other models ignore it.
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setConfirmCode(confirmCode);
		}
	}

	/**
	 * 读取闹钟
	 * 
	 * @param startAlarmIndex 开始的闹钟序号
	 * @param endAlarmIndex 结束的闹钟序号
	 */
	public void readAlarm(int startAlarmIndex, int endAlarmIndex) {
		// Inclusive count, stored before the type check, so it changes even when the read is
		// ignored. Indices 0..4 give 4 - 0 + 1 = 5.
		mAlarmCount = endAlarmIndex - startAlarmIndex + 1;
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readAlarm(startAlarmIndex, endAlarmIndex);
		}
	}

	/**
	 * 设置闹钟
	 */
	public void setAlarm(Map<String, Object> map) {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setAlarm(map);
		}
	}

	/**
	 * 获取工作模式
	 */
	public void queryWorkMode() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).queryWorkMode();
		}
	}

	/**
	 * 主控模式切换
	 * 
	 * @param whichModeSwitch
	 */
	public void settingWorkMode(WDKEnumManger.WorkMode whichModeSwitch) {
		// The outcome is reported through onSettingWorkMode.
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).settingWorkMode(whichModeSwitch);
		}
	}

	/**
	 * 进入升级模式
	 */
	public void preUpgrade() {
		// The device's answer is forwarded through onPreUpgrade, which does no logging.
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).preUpgrade();
		}
	}

	/**
	 * 读取传感器灵敏度
	 */
	public void readSensorSensitivity() {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).readSensorSensitivity();
		}
	}

	/**
	 * 设置传感器灵敏度
	 * 
	 * @param sensitivity 灵敏度
	 */
	public void setSensorSensitivity(int sensitivity) {
		if (mWDKDevice instanceof WDKHeartMeter) {
			((WDKHeartMeter) mWDKDevice).setSensorSensitivity(sensitivity);
		}
	}

	/**
	 * 将服务器上次上传的各种记录的最后一包号和上次上传时间通过此接口传递进来
	 */
	public void passServerInfo(String lastUploadTime, int lastDayPackageId, int lastHourPackageId, int lastHeartPackageId, int lastSportPackageId) {
		// Stores the values without validation. Call this before the zone reads and
		// calculatePerProgressValue, because until then the fields hold their defaults (0 for ids)
		// and are treated as real history.
		mLastUploadTime = lastUploadTime;
		mLastDayPackageId = lastDayPackageId;
		mLastHourPackageId = lastHourPackageId;
		mLastHeartPackageId = lastHeartPackageId;
		mLastSportPackageId = lastSportPackageId;
	}

	/**
	 * 计算每次进度条的百分比
	 */
	public void calculatePerProgressValue() {
		// Full-read baseline: 31 + 744 + 250 + 31 = 1056 packages. The method totals the packages
		// a sync will read (sumCount) and divides a share of 100 percent among them.
		int allCount = ALL_DAY_PACKAGES + ALL_HOUR_PACKAGES + ALL_HEART_PACKAGES + ALL_RECIPE_PACKAGES;
		int heartCount = ALL_HEART_PACKAGES;
		int sportCount = ALL_SPORT_PACKAGES;
		// The two branches differ in that a non-zero recipe switch adds 31 recipe packages and
		// uses larger numerators.
		if (mRecipeSwitch == 0) {
			int sumCount = 0;
			// The incremental estimate is used only when both day and hour history exist and the
			// last upload is recent. Otherwise the else branch counts every package.
			if (mLastDayPackageId >= 0 && mLastHourPackageId >= 0 && !WDKTool.isBeyondOneMonth(mLastUploadTime, mDeviceTime)) {
				int startDayCount = 0; // 默认为0
				// Without wrap: last 10 and current 12 give 2, then +1 and +TWO_DAY below, so 5
				// day packages.
				if (mLastDayPackageId <= mCurrDayPackageId) {
					startDayCount = mCurrDayPackageId - mLastDayPackageId;
				} else {
					// Wrapped: last 30 and current 1 give 31 - 30 + 1 + 1 = 3, then +1 and +2, so
					// 6.
					startDayCount = ALL_DAY_PACKAGES - mLastDayPackageId + 1 + mCurrDayPackageId;
				}
				startDayCount += 1;

				int startHourCount = 0; // 默认为0
				if (mLastHourPackageId <= mCurrHourPackageId) {
					startHourCount = mCurrHourPackageId - mLastHourPackageId;
				} else {
					startHourCount = ALL_HOUR_PACKAGES - mLastHourPackageId + 1 + mCurrHourPackageId;
				}
				startHourCount += 1;

				startDayCount += TWO_DAY;
				// TWO_DAY_HOUR adds the hour back-off. With 5 day and 11 hour packages (last 100,
				// current 110) this gives 5 + 11 + 48 = 64.
				sumCount = startDayCount + startHourCount + TWO_DAY_HOUR;

				// Only the TW338 model adds heart, recipe and sport packages to the estimate.
				if ("TW338".equals(mDeviceModel)) {
					if (mLastHeartPackageId >= 0) {
						if (mLastHeartPackageId <= mCurrHeartPackageId) {
							heartCount = mCurrHeartPackageId - mLastHeartPackageId + 1;
						} else {
							// Wrapped heart count: last 240 and current 5 give 250 - 240 + 1 + 5 +
							// 1 = 17.
							heartCount = ALL_HEART_PACKAGES - mLastHeartPackageId + 1 + mCurrHeartPackageId + 1;
						}
					}
					sumCount += heartCount;

					// Whether 31 recipe packages are added depends on WDKTool.compareVersion
					// between the fixed version string and the reported device version.
					if (WDKTool.compareVersion("0.1.4.11", mDeviceVersion)) {
						sumCount += ALL_RECIPE_PACKAGES;
					}

					// Sport packages are counted only when WDKTool.tw338Version() is false; with
					// no sport history the full 49 is used.
					if (!WDKTool.tw338Version()) {
						if (mLastSportPackageId >= 0) {
							if (mLastSportPackageId <= mCurrSportPackageId) {
								sportCount = mCurrSportPackageId - mLastSportPackageId + 1;
							} else {
								sportCount = ALL_SPORT_PACKAGES - mLastSportPackageId + 1 + mCurrSportPackageId + 1;
							}
						}
						sumCount += sportCount;
					}
				}
			} else { // 没有历史数据时按全部包数计算
				// Full read for a non-TW338 model: 31 + 744 = 775.
				sumCount = ALL_DAY_PACKAGES + ALL_HOUR_PACKAGES;
				if ("TW338".equals(mDeviceModel)) {
					if (!WDKTool.compareVersion("0.1.4.11", mDeviceVersion)) {
						// When the version comparison is false, the TW338 total drops to 31 + 744
						// + 250 = 1025; otherwise it stays 1056.
						allCount = ALL_DAY_PACKAGES + ALL_HOUR_PACKAGES + ALL_HEART_PACKAGES;
					}
					if (!WDKTool.tw338Version()) {
						sumCount = allCount + ALL_SPORT_PACKAGES;
					} else {
						sumCount = allCount;
					}
				}
			}

			// The numerator is the share of the bar given to these packages. For a non-TW338 model
			// with a full read, 70 / 775 ≈ 0.090 percent per package.
			if ("TW338".equals(mDeviceModel)) {
				if (WDKTool.tw338Version()) {
					mPerProgressValue = 85.0F / sumCount;
				} else {
					if (WDKTool.compareVersion("0.1.4.11", mDeviceVersion)) {
						mPerProgressValue = 90.0F / sumCount;
					} else {
						mPerProgressValue = 85.0F / sumCount;
					}
				}
			} else {
				mPerProgressValue = 70.0F / sumCount;
			}
		} else {
			int sumCount = 0;
			if (mLastDayPackageId >= 0 && mLastHourPackageId >= 0 && !WDKTool.isBeyondOneMonth(mLastUploadTime, mDeviceTime)) {
				int startDayCount = 0; // 默认为0
				if (mLastDayPackageId <= mCurrDayPackageId) {
					startDayCount = mCurrDayPackageId - mLastDayPackageId;
				} else {
					startDayCount = ALL_DAY_PACKAGES - mLastDayPackageId + 1 + mCurrDayPackageId;
				}
				startDayCount += 1;

				int startHourCount = 0; // 默认为0
				if (mLastHourPackageId <= mCurrHourPackageId) {
					startHourCount = mCurrHourPackageId - mLastHourPackageId;
				} else {
					startHourCount = ALL_HOUR_PACKAGES - mLastHourPackageId + 1 + mCurrHourPackageId;
				}
				startHourCount += 1;

				startDayCount += TWO_DAY;
				// Same as the switch-off estimate plus 31 recipe packages, e.g. 5 + 11 + 48 + 31 =
				// 95.
				sumCount = startDayCount + startHourCount + TWO_DAY_HOUR + ALL_RECIPE_PACKAGES;

				if ("TW338".equals(mDeviceModel)) {
					if (mLastHeartPackageId >= 0) {
						if (mLastHeartPackageId <= mCurrHeartPackageId) {
							heartCount = mCurrHeartPackageId - mLastHeartPackageId + 1;
						} else {
							heartCount = ALL_HEART_PACKAGES - mLastHeartPackageId + 1 + mCurrHeartPackageId + 1;
						}
					}
					sumCount += heartCount;

					if (WDKTool.compareVersion("0.1.4.11", mDeviceVersion)) {
						sumCount += ALL_RECIPE_PACKAGES;
					}

					if (!WDKTool.tw338Version()) {
						if (mLastSportPackageId >= 0) {
							if (mLastSportPackageId <= mCurrSportPackageId) {
								sportCount = mCurrSportPackageId - mLastSportPackageId + 1;
							} else {
								sportCount = ALL_SPORT_PACKAGES - mLastSportPackageId + 1 + mCurrSportPackageId + 1;
							}
						}
						sumCount += sportCount;
					}
				}
			} else { // 没有历史数据时按全部包数计算
				// Full read with recipes for a non-TW338 model: 31 + 744 + 31 = 806, later divided
				// into 80 percent, ≈ 0.099 per package.
				sumCount = ALL_DAY_PACKAGES + ALL_HOUR_PACKAGES + ALL_RECIPE_PACKAGES;
				if ("TW338".equals(mDeviceModel)) {
					if (WDKTool.compareVersion("0.1.4.11", mDeviceVersion)) {
						// When the comparison holds, recipes are counted twice: 31 + 744 + 250 +
						// 31 + 31 = 1087. Otherwise the 1056 baseline is kept.
						allCount = ALL_DAY_PACKAGES + ALL_HOUR_PACKAGES + ALL_HEART_PACKAGES + ALL_RECIPE_PACKAGES + ALL_RECIPE_PACKAGES;
					}
					if (!WDKTool.tw338Version()) {
						sumCount = allCount + ALL_SPORT_PACKAGES;
					} else {
						sumCount = allCount;
					}
				}
			}

			// TW338 numerators here are 95 or 100, five or ten points above the switch-off branch.
			if ("TW338".equals(mDeviceModel)) {
				if (WDKTool.tw338Version()) {
					mPerProgressValue = 95.0F / sumCount;
				} else {
					if (WDKTool.compareVersion("0.1.4.11", mDeviceVersion)) {
						mPerProgressValue = 100.0F / sumCount;
					} else {
						mPerProgressValue = 95.0F / sumCount;
					}
				}
			} else {
				mPerProgressValue = 80.0F / sumCount;
			}
		}
	}

	/**
	 * 把百分比传递给设备
	 * 
	 * @param progressValue 进度条百分比
	 */
	public void passProgressValue(float progressValue) {
		// Hands the running progress and the per-package step to the model, which is expected to
		// report through onUpdateProgress.
		if (mWDKDevice != null) {
			mWDKDevice.passProgressValue(progressValue, mPerProgressValue);
		}
	}

	//////////////////////////////////////// 血压计指令 //////////////////////////////////////

	/**
	 * 计算血压计每次进度条的百分比
	 */
	public void calculateBloodPerProgressValue(int memoryCount) {
		// The constant and the stored flag decide which per-user capacity multiplies memoryCount.
		// The +10 keeps the divisor positive: memoryCount 0 gives 90 / 10 = 9, and memoryCount 2
		// with capacity 50 gives 90 / 110 ≈ 0.82.
		if (MEMORY_COUNT_FLAG.equals(mMemoryCountFlag)) {
			mPerProgressValue = 90.0F / (memoryCount * mUserMaxMemoryCount_60 + 10);
		} else {
			mPerProgressValue = 90.0F / (memoryCount * mUserMaxMemoryCount + 10);
		}
	}

	/**
	 * 读取记录信息
	 */
	public void readBloodMemoryInfo() {
		// Effective only when the current model is a WDKBloodMeter.
		if (mWDKDevice instanceof WDKBloodMeter) {
			((WDKBloodMeter) mWDKDevice).readBloodMemoryInfo();
		}
	}

	/**
	 * 分页读取
	 */
	public void readBloodData(int index) {
		if (mWDKDevice instanceof WDKBloodMeter) {
			((WDKBloodMeter) mWDKDevice).readBloodData(index);
		}
	}

	//////////////////////////////////////// 血糖仪指令 //////////////////////////////////////

	/**
	 * 计算血糖仪每次进度条的百分比
	 */
	public void calculateGlucosePerProgressValue(int memoryCount) {
		// Same scheme as for blood pressure, with the glucose record count: memoryCount 1 and 20
		// records give 90 / 30 = 3 percent per step.
		mPerProgressValue = 90.0F / (memoryCount * mGlucoseMemoryCount + 10);
	}

	/**
	 * 读取血糖数据
	 */
	public void readGlucoseData() {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).readGlucoseData();
		}
	}

	/**
	 * 读取单位和声音
	 */
	public void readGlucoseUnitAndBeep() {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).readGlucoseUnitAndBeep();
		}
	}

	/**
	 * 设置单位和声音
	 * 
	 * @param unit
	 * @param beep
	 */
	public void setGlucoseUnitAndBeep(WDKEnumManger.GlucoseUnit unit, WDKEnumManger.GlucoseBeep beep) {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).setGlucoseUnitAndBeep(unit, beep);
		}
	}

	/**
	 * 设置主控模式
	 */
	public void setMasterMode() {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).setMasterMode();
		}
	}

	/**
	 * 设置普通模式
	 */
	public void setNormalMode() {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).setNormalMode();
		}
	}

	/**
	 * 读取血糖告警
	 */
	public void readGlucoseAlarm() {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).readGlucoseAlarm();
		}
	}

	/**
	 * 设置血糖闹钟
	 */
	public void setGlucoseAlarm(List<Map<String, Object>> list) {
		if (mWDKDevice instanceof WDKGlucoseMeter) {
			((WDKGlucoseMeter) mWDKDevice).setGlucoseAlarm(list);
		}
	}

	//////////////////////////////////////// NGSP指令 //////////////////////////////////////

	/**
	 * 设置时间
	 * 
	 * @param milliseconds 时间
	 * @param sourceModel
	 */
	public void setNgspTime(long milliseconds, int sourceModel) {
		// Acts only after createDeviceModel has installed a WDKNgspMeter for the NGSP type.
		if (mWDKDevice instanceof WDKNgspMeter) {
			((WDKNgspMeter) mWDKDevice).setNgspTime(milliseconds, sourceModel);
		}
	}

	/**
	 * 获取测量数据
	 * 
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param sourceModel
	 */
	public void getNgspData(long startTime, long endTime, int sourceModel) {
		if (mWDKDevice instanceof WDKNgspMeter) {
			((WDKNgspMeter) mWDKDevice).getNgspData(startTime, endTime, sourceModel);
		}
	}

	//////////////////////////////////////// MM1200指令 //////////////////////////////////////

	/**
	 * 获取测量数据
	 */
	public void getMM1200Data() {
		// Likewise requires a WDKMM1200Meter installed by createDeviceModel.
		if (mWDKDevice instanceof WDKMM1200Meter) {
			((WDKMM1200Meter) mWDKDevice).getMM1200Data();
		}
	}

	/**
	 * 设置时间
	 * 
	 * @param timeMilliseconds 时间
	 */
	public void setMM1200Time(long timeMilliseconds) {
		if (mWDKDevice instanceof WDKMM1200Meter) {
			((WDKMM1200Meter) mWDKDevice).setMM1200Time(timeMilliseconds);
		}
	}

	//////////////////////////////////////// 工具方法 //////////////////////////////////////

	/**
	 * 设置是否开启超时告警定时器
	 * 
	 * @param openAlertTimer
	 */
	public void setOpenAlertTimer(boolean openAlertTimer) {
		// Read only by the standard receiver; the XS receiver restarts the timer regardless.
		this.openAlertTimer = openAlertTimer;
	}

	/**
	 * 开启超时告警定时器
	 */
	public void startAlertTimer() {
		// Cancelling first means at most one task is pending, and each call pushes the alert back
		// a full 20 s. The alert therefore fires only after 20 s with no call.
		stopAlertTimer();
		mAlertTimer = new Timer();
		mAlertTimerTask = new TimerTask() {
			@Override
			public void run() {
				// java.util.Timer runs this on its own background thread, so onOvertimeAlert
				// reaches the app off the caller's thread.
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "超时告警处理...");
				if (WDKBTManager.getInstance() != null) {
					// Resets the Bluetooth manager before telling the app, so the app sees the
					// alert after the reset.
					WDKBTManager.getInstance().resetAll();
				}
				// The partial receive buffer is dropped whether or not a callback is registered.
				if (mWDKDataCallback != null) {
					mWDKDataCallback.onOvertimeAlert();
				}
				mAllValue = null;
			}
		};
		// One-shot schedule; nothing fires again until startAlertTimer is called again.
		mAlertTimer.schedule(mAlertTimerTask, OVERTIME_ALERT_PERIOD);
	}

	/**
	 * 停止超时告警定时器
	 */
	public void stopAlertTimer() {
		// A cancelled Timer cannot schedule new tasks, so the field is set to null and
		// startAlertTimer builds a new one.
		if (mAlertTimer != null) {
			mAlertTimer.cancel();
			mAlertTimer.purge();
			mAlertTimer = null;
		}
		if (mAlertTimerTask != null) {
			mAlertTimerTask = null;
		}
	}

	/**
	 * 创建设备模型
	 * 
	 * @return
	 */
	public WDKDevice createDeviceModel(int deviceType, String deviceModel) {
		// For PEDO and HEART a model is built only when the model string matches exactly; other
		// strings fall through to null. Blood, glucose and weight ignore the model string.
		if (deviceType == WDKEnumManger.DeviceType.PEDO.getValue()) {
			if ("TW776".equals(deviceModel)) {
				return new WDKPedoTW776();
			}
		} else if (deviceType == WDKEnumManger.DeviceType.HEART.getValue()) {
			if ("TW338".equals(deviceModel)) {
				return new WDKHeartMeterTW338();
			}
		} else if (deviceType == WDKEnumManger.DeviceType.BLOOD.getValue()) {
			// These models are returned without a callback; onDeviceTypeAndModel installs them and
			// wires the callback.
			return new WDKBloodMeter();
		} else if (deviceType == WDKEnumManger.DeviceType.GLUCOSE.getValue()) {
			return new WDKGlucoseMeter();
		} else if (deviceType == WDKEnumManger.DeviceType.WEIGHT.getValue()) {
			return new WDKWeightScale();
		} else if (deviceType == WDKEnumManger.DeviceType.NGSP.getValue()) {
			// NGSP and MM1200 are installed and wired here directly, so a caller that ignores the
			// return value still switches models.
			mWDKDevice = new WDKNgspMeter();
			mWDKDevice.setWDKDeviceCallback(mWDKDeviceCallback);
			return mWDKDevice;
		} else if (deviceType == WDKEnumManger.DeviceType.MM1200.getValue()) {
			mWDKDevice = new WDKMM1200Meter();
			mWDKDevice.setWDKDeviceCallback(mWDKDeviceCallback);
			return mWDKDevice;
		}
		// Unknown type codes and unmatched model strings give null, and the caller keeps the
		// previous model.
		return null;
	}

	/**
	 * 蓝牙断开连接
	 */
	public void disconnect() {
		// Only the standard model is disconnected here; the XS model is not touched.
		if (mWDKDevice != null) {
			mWDKDevice.disconnect();
		}
	}

	/**
	 * 清空
	 */
	public void clear() {
		// Resets the per-session transfer state. Server history (mLast*), the app callback and
		// openAlertTimer keep their values.
		if (mWDKDevice != null) {
			mWDKDevice.clear();
		}
		mPerProgressValue = 0;
		mAllValue = null;
		stopAlertTimer();
	}

	/** 蓝牙数据操作回调 */
	private WDKBTCallback.BTOperCallback mBTOperCallback = new WDKBTCallback.BTOperCallback() {
		@Override
		public void receivedDeviceData(byte[] deviceData) {
			// Unless disabled, every fragment restarts the 20 s window, so the alert fires only
			// after 20 s without a new fragment.
			if (!openAlertTimer) {
				startAlertTimer();
			}
			// waitForAllValue merges the new fragment into the buffer, and isAllValue then tests
			// whether the frame is complete.
			mAllValue = WDKTool.waitForAllValue(deviceData, mAllValue); // 等待所有数据
			boolean isAllValue = WDKTool.isAllValue(mAllValue);
			// At least two bytes are needed before the command byte at index 1 can be read; a
			// shorter buffer is kept and waits for more data.
			if (mAllValue == null || mAllValue.length <= 1) {
				return;
			}
			// 这些指令的数据每收到一段就交给设备处理，其余指令等数据完整后再处理
			if (mAllValue[1] == 0x61 || mAllValue[1] == 0x60 || mAllValue[1] == 0x62 || mAllValue[1] == 0x70 || mAllValue[1] == 0x71 || mAllValue[1] == 0x65 || mAllValue[1] == (byte) 0x80 || mAllValue[1] == (byte) 0x8b) {
				// The model receives the whole growing buffer on every fragment, so earlier bytes
				// are delivered again each time. The buffer is dropped only once the frame is
				// complete.
				mWDKDevice.receivedDeviceData(mAllValue);
				if (isAllValue) {
					mAllValue = null;
				}
				return;
			}
			// Any other command byte is delivered once, as a complete frame, and the buffer is
			// then reset.
			if (isAllValue) {
				mWDKDevice.receivedDeviceData(mAllValue);
				mAllValue = null;
			}
		}
	};

	/** 设备操作回调 */
	private WDKDataCallback mWDKDeviceCallback = new WDKDataCallback() {
		// Relay installed on every standard model. Each handler logs the event and forwards it to
		// the app callback if one is set.
		@Override
		public void onDataCallBack(Object result) {
			super.onDataCallBack(result);
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备回传数据：" + result.toString());
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDataCallBack(result);
			}
		}

		@Override
		public void onDataCallBack(Bundle result) {
			super.onDataCallBack(result);
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备回传数据：" + result.toString());
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDataCallBack(result);
			}
		}

		@Override
		public void onMasterMode(int deviceType) {
			super.onMasterMode(deviceType);
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置主控模式：" + deviceType);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onMasterMode(deviceType);
			}
		}

		@Override
		public void onConnectDevice(int connectResult) {
			// The connect timer is cancelled whatever connectResult holds, before the app is told.
			WDKTool.printPhoneInfo();
			WDKTool.printAppInfo(mContext);
			WDKBTManager.getInstance().cancelConnectTimer(); // 连接成功后即释放连接计时器
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备连接：" + connectResult);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onConnectDevice(connectResult);
			}
		}

		@Override
		public void onDisconnect(int disconnectResult) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "断开连接：" + "disconnectResult = " + disconnectResult);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDisconnect(disconnectResult);
			}
		}

		@Override
		public void onDeviceTypeAndModel(int deviceType, String deviceModel) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备类型：" + "deviceType = " + deviceType + ", deviceModel = " + deviceModel);

			// When no model is built the previous one stays. The callback is set again afterwards
			// so the model in use reports through this relay.
			WDKDevice device = createDeviceModel(deviceType, deviceModel);
			if (device != null) {
				mWDKDevice = device;
			}
			mWDKDevice.setWDKDeviceCallback(mWDKDeviceCallback);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDeviceTypeAndModel(deviceType, deviceModel);
			}
		}

		@Override
		public void onDeviceSerial(String deviceSerial) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备序列号：" + " deviceSerial = " + deviceSerial);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDeviceSerial(deviceSerial);
			}
		}

		@Override
		public void onDeviceVersion(String deviceVersion) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备版本：" + "version = " + deviceVersion);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDeviceVersion(deviceVersion);
			}
		}

		@Override
		public void onDeviceState(Map<String, Object> resultMap) {
			// Both entries are unboxed; a missing key or a non-Integer value throws before the app
			// is told.
			int batteryPercent = (int) resultMap.get("batteryPercent");
			int batteryLevel = (int) resultMap.get("batteryLevel");
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备电量：" + "batteryPercent = " + batteryPercent + ", batteryLevel = " + batteryLevel);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDeviceState(resultMap);
			}
		}

		@Override
		public void onDeviceTime(String deviceTime) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备时间：" + "deviceTime = " + deviceTime);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDeviceTime(deviceTime);
			}
		}

		@Override
		public void onModifyDeviceTime(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改设备时间：" + "modifyResult = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyDeviceTime(result);
			}
		}

		@Override
		public void onUserProperty(Map<String, Object> resultMap) {
			// Serialization is only for the log line; if it throws, the trace is printed and the
			// map is still forwarded.
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "用户属性：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onUserProperty(resultMap);
			}
		}

		@Override
		public void onModifyUserProperty(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改用户属性：" + "modifyResult = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyUserProperty(result);
			}
		}

		@Override
		public void onZhaosanMusi(Map<String, Object> resultMap) {
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "朝三暮四：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onZhaosanMusi(resultMap);
			}
		}

		@Override
		public void onModifyZhaosanMusi(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改朝三暮四：" + "modifyResult = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyZhaosanMusi(result);
			}
		}

		@Override
		public void onRecipeConfig(Map<String, Object> resultMap) {
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "处方配置：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onRecipeConfig(resultMap);
			}
		}

		@Override
		public void onModifyRecipeConfig(WDKEnumManger.RecipeConfigFrame whichFrame, int modifyResult) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改处方配置：" + "whichFrame = " + whichFrame + ", modifyResult = " + modifyResult);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyRecipeConfig(whichFrame, modifyResult);
			}
		}

		@Override
		public void onRecipeSwitch(int recipeSwitch) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备处方开关：" + "recipeSwitch = " + recipeSwitch);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onRecipeSwitch(recipeSwitch);
			}
		}

		@Override
		public void onModifyRecipeSwitch(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改设备处方开关：" + "modifyResult = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyRecipeSwitch(result);
			}
		}

		@Override
		public void onCurrPackageId(Map<String, Object> resultMap) {
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "当前包号：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onCurrPackageId(resultMap);
			}
		}

		@Override
		public void onModifyDeviceNameConfig(int whichDevice) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改设备名配置：" + "configResult = " + whichDevice);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyDeviceNameConfig(whichDevice);
			}
		}

		@Override
		public void onModifyDeviceName(int whichDevice) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "修改设备名：" + "modifyResult = " + whichDevice);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onModifyDeviceName(whichDevice);
			}
		}

		@Override
		public void onDayData(List<Map<String, Object>> dayList) {
			try {
				String json = WDKJSONTool.serialize(dayList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "天数据：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDayData(dayList);
			}
		}

		@Override
		public void onHourData(Map<String, List<Map<String, Object>>> hoursMap) {
			try {
				String json = WDKJSONTool.serialize(hoursMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "小时数据：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onHourData(hoursMap);
			}
		}

		@Override
		public void onRecipeData(List<Map<String, Object>> recipeList) {
			try {
				String json = WDKJSONTool.serialize(recipeList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "处方数据：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onRecipeData(recipeList);
			}
		}

		@Override
		public void onSaveData(int saveType, int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "保存数据：" + "saveType = " + saveType + ", saveResult = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSaveData(saveType, result);
			}
		}

		@Override
		public void onUpdateProgress(int progress) {
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onUpdateProgress(progress);
			}
		}

		@Override
		public void onHeartData(List<Map<String, Object>> heartList) {
			try {
				String json = WDKJSONTool.serialize(heartList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "心率数据：" + "result = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (mWDKDataCallback != null) {
				mWDKDataCallback.onHeartData(heartList);
			}
		}

		@Override
		public void onHeartMeasureBegin(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "心率测量开始：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onHeartMeasureBegin(result);
			}
		}

		@Override
		public void onHeartMeasureEnd(Map<String, Object> resultMap) {
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "心率测量结束：" + "result = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (mWDKDataCallback != null) {
				mWDKDataCallback.onHeartMeasureEnd(resultMap);
			}
		}

		@Override
		public void onQueryWorkMode(int mode) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "工作模式查询：" + "mode = " + mode);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onQueryWorkMode(mode);
			}
		}

		@Override
		public void onSettingWorkMode(int modeResult) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置工作模式：" + "result = " + modeResult);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSettingWorkMode(modeResult);
			}
		}

		@Override
		public void onPreUpgrade(int upgradeFlag) {
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onPreUpgrade(upgradeFlag);
			}
		}

		@Override
		public void onReadRemindState(int remindType, int switchState, int startTime, int endTime) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取提醒状态：" + "remindType = " + remindType + ", switchState = " + switchState + ", startTime = " + startTime + ", endTime = "
					+ endTime);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadRemindState(remindType, switchState, startTime, endTime);
			}
		}

		@Override
		public void onSetRemindState(int remindType, int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置提醒状态：" + "remindType = " + remindType + ", result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetRemindState(remindType, result);
			}
		}

		@Override
		public void onReadSitLongRemind(int sitLongRemindTime) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取久坐提醒间隔：" + "duration = " + sitLongRemindTime);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadSitLongRemind(sitLongRemindTime);
			}
		}

		@Override
		public void onSetSitLongRemindDuration(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置久坐提醒间隔：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetSitLongRemindDuration(result);
			}
		}

		@Override
		public void onReadAssistInterface(int screenOrientation, List<Integer> assistList) {
			try {
				String json = WDKJSONTool.serialize(assistList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取辅助界面：" + "direction = " + screenOrientation + ", assistList = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadAssistInterface(screenOrientation, assistList);
			}
		}

		@Override
		public void onSetAssistInterface(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置辅助界面：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetAssistInterface(result);
			}
		}

		@Override
		public void onReadAlarm(List<Map<String, Object>> resultList) {
			try {
				String json = WDKJSONTool.serialize(resultList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取闹钟：" + "result = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadAlarm(resultList);
			}
		}

		@Override
		public void onSetAlarm(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "闹钟设置返回：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetAlarm(result);
			}
		}

		@Override
		public void onReadRaiseLight(int raiseWristSwitch) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取抬腕：" + "result = " + raiseWristSwitch);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadRaiseLight(raiseWristSwitch);
			}
		}

		@Override
		public void onSetRaiseLight(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置抬腕：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetRaiseLight(result);
			}
		}

		@Override
		public void onReadSleepDetectState(int switchState) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取睡眠监测开关状态：" + "result = " + switchState);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadSleepDetectState(switchState);
			}
		}

		@Override
		public void onSetSleepDetectState(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置睡眠监测开关状态：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetSleepDetectState(result);
			}
		}

		@Override
		public void onReadSleepDetect(int startSleepTime, int endSleepTime) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取睡眠监测时段：" + "startSleepTime = " + startSleepTime + ", endSleepTime = " + endSleepTime);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadSleepDetect(startSleepTime, endSleepTime);
			}
		}

		@Override
		public void onSetSleepDetect(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置睡眠监测时段：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetSleepDetect(result);
			}
		}

		@Override
		public void onSleepData(List<Map<String, Object>> resultList) {
			try {
				String json = WDKJSONTool.serialize(resultList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "睡眠数据：" + "result = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSleepData(resultList);
			}
		}

		@Override
		public void onSportData(List<Map<String, Object>> resultList) {
			try {
				String json = WDKJSONTool.serialize(resultList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "运动数据：" + "result = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSportData(resultList);
			}
		}

		@Override
		public void onReadSensorSensitivity(int sensitivity) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取计步器sensor灵敏度：" + "sensitivity = " + sensitivity);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadSensorSensitivity(sensitivity);
			}
		}

		@Override
		public void onSetSensorSensitivity(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置计步器sensor灵敏度：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetSensorSensitivity(result);
			}
		}

		@Override
		public void onBloodMemoryInfo(Map<String, Object> resultMap) {
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "血压计记忆信息回调：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onBloodMemoryInfo(resultMap);
			}
		}

		@Override
		public void onBloodData(List<Map<String, Object>> resultList) {
			try {
				String json = WDKJSONTool.serialize(resultList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "血压计数据回调：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onBloodData(resultList);
			}
		}

		@Override
		public void onGlucoseData(List<Map<String, Object>> resultList) {
			try {
				String json = WDKJSONTool.serialize(resultList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "血糖仪数据回调：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onGlucoseData(resultList);
			}
		}

		@Override
		public void onReadGlucoseUnitAndBeep(int glucoseUnit, int glucoseBeep) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "血糖仪读取单位和按键声音开关：" + "glucoseUnit = " + glucoseUnit + ", glucoseBeep = " + glucoseBeep);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadGlucoseUnitAndBeep(glucoseUnit, glucoseBeep);
			}
		}

		@Override
		public void onSetGlucoseUnitAndBeep(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "血糖仪设置单位和按键声音开关：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetGlucoseUnitAndBeep(result);
			}
		}

		@Override
		public void onReadGlucoseAlarm(List<Map<String, Object>> resultList) {
			try {
				String json = WDKJSONTool.serialize(resultList);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "读取血糖闹钟：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onReadGlucoseAlarm(resultList);
			}
		}

		@Override
		public void onSetGlucoseAlarm(int result) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设置血糖闹钟：" + "result = " + result);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onSetGlucoseAlarm(result);
			}
		}

		@Override
		public void onWeightData(Map<String, Object> valueMap) {
			try {
				String json = WDKJSONTool.serialize(valueMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "体重秤数据：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onWeightData(valueMap);
			}
		}
	};

	//////////////////////////////////////// for STM XS //////////////////////////////////////

	private WDKBTCallback.BTOperCallback mBTOperCallback_XS = new WDKBTCallback.BTOperCallback() {
		@Override
		public void receivedDeviceData(byte[] deviceData) {
			// Unlike the standard path, the timer is restarted on every fragment, whatever
			// openAlertTimer holds.
			startAlertTimer();
			mAllValue = WDKTool.waitForAllValue(deviceData, mAllValue);
			mlog.debug("数据返回：mAllValue = " + Arrays.toString(mAllValue));
			// Completeness uses the XS frame rule, not the one used by the standard path.
			boolean isAllValue = WDKTool.isAllValue_XS(mAllValue);
			// The byte at index 6 is read below, so fewer than 7 bytes means the fragment is only
			// buffered.
			if (mAllValue == null || mAllValue.length < 7) {
				return;
			}
			if (isAllValue) {
				// The first complete frame with the fixed marker at index 6 raises the connect
				// event itself (type 2, result 0). Later frames, including later marker frames, go
				// to the XS model.
				if (mAllValue[6] == (byte) 0x80 && !isReceivedConnectData) {
					isReceivedConnectData = true;
					mWDKDeviceCallback_XS.onConnectDevice_XS(2, 0);
				} else {
					mWDKDevice_XS.receivedDeviceData(mAllValue);
				}
				// Incomplete frames are kept; each complete one is consumed exactly once.
				mAllValue = null;
			}
		}
	};

	/** 设备操作回调 */
	private WDKDataCallback mWDKDeviceCallback_XS = new WDKDataCallback() {
		@Override
		public void onConnectDevice_XS(int deviceType, int connectResult) {
			WDKTool.printPhoneInfo();
			WDKTool.printAppInfo(mContext);
			WDKBTManager.getInstance().cancelConnectTimer(); // 连接成功后即释放连接计时器
			isReceivedConnectData = true;
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备连接：" + "deviceType = " + deviceType + ", connectResult = " + connectResult);

			// The XS model is rebuilt on each connect event and wired to this relay before the app
			// is told.
			mWDKDevice_XS = createDeviceModel_XS(deviceType);
			mWDKDevice_XS.setWDKDeviceCallback(mWDKDeviceCallback_XS);

			if (mWDKDataCallback != null) {
				mWDKDataCallback.onConnectDevice_XS(deviceType, connectResult);
			}
		}

		@Override
		public void onDeviceSerial(String deviceVersion) {
			LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "设备序列号：" + " deviceSerial = " + deviceVersion);
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onDeviceSerial(deviceVersion);
			}
		}

		@Override
		public void onWeightData(Map<String, Object> resultMap) {
			try {
				String json = WDKJSONTool.serialize(resultMap);
				LogUtils.pInfo(WDKDeviceOperation.this.getClass(), "体重秤数据：" + "json = " + json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mWDKDataCallback != null) {
				mWDKDataCallback.onWeightData(resultMap);
			}
		}
	};

	/** 初始化，使用前必须调用 */
	public void init_XS(Context context) {
		// Clearing the flag lets the next marker frame raise a connect event again for this
		// session.
		isReceivedConnectData = false;
		this.mContext = context;
		// Replaces the standard receiver on the shared manager; from now on fragments go to the XS
		// receiver until init runs again.
		WDKBTManager.getInstance().setBTOperCallback(mBTOperCallback_XS);
		this.mWDKDevice_XS = new WDKDevice_XS();
		this.mWDKDevice_XS.setWDKDeviceCallback(mWDKDeviceCallback_XS);
		stopAlertTimer();
	}

	public void connectDevice_XS() {
		// Unlike the standard common commands, these are null-checked.
		if (mWDKDevice_XS != null) {
			mWDKDevice_XS.connectDevice();
		}
	}

	public void readDeviceSerial_XS() {
		if (mWDKDevice_XS != null) {
			mWDKDevice_XS.readDeviceSerial();
		}
	}

	/**
	 * deviceType is not consulted; every XS connect yields a WDKWeightScale_XS.
	 */
	private WDKDevice_XS createDeviceModel_XS(int deviceType) {
		return new WDKWeightScale_XS();
	}

}
