/*
 * Drives one heart-rate wearable model over a Bluetooth manager: the read methods build
 * package-read commands and write them, and receivedDeviceData dispatches each incoming frame on
 * its second byte. Day, hour, recipe, sport, sleep and heart frames are parsed by
 * mParseManagerHeart into maps that pile up in this object's lists until a whole frame has
 * arrived, and the list is then handed to mWDKDataCallback. The shared static WDKDataManager flags
 * can turn a finished read into a second zone read from package 0. Call clear before a new read
 * session, because the lists only grow and are never emptied on delivery.
 */
package com.lorrero.sdk.device.heart;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.parsemanager.WDKParseManagerHeart;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class WDKHeartMeterTW338 extends WDKHeartMeter implements WDKFieldManager {
	private static final Logger mlog = Logger.getLogger(WDKHeartMeterTW338.class);
	private static final String TAG = "WDKHeartMeterTW338  ";
	/**
	 * Each of these holds the id exactly as the caller passed it, before the modulo applied when
	 * the command is built.
	 */
	private int mDayPackageId;
	private int mHourPackageId;
	private int mRecipePackageId;
	private int mHeartPackageId;
	/**
	 * Multiplier for the progress threshold in receivedDeviceData; it grows by one each time a
	 * partial frame passes the threshold and goes back to 1 on a complete frame and in clear.
	 */
	private int mTempPackageCount = 1;// 临时数据计数器
	private List<Map<String, Object>> mDayDatas = new ArrayList<Map<String, Object>>();
	/**
	 * Hour records grouped under a key; the whole map is replaced by whatever handleHourData
	 * returns, not filled in place.
	 */
	private Map<String, List<Map<String, Object>>> mHourDatas = new HashMap<String, List<Map<String, Object>>>();
	private List<Map<String, Object>> mRecipeDatas = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> mHeartDatas = new ArrayList<Map<String, Object>>();
	/**
	 * Accumulators that keep growing across frames until clear runs, so each callback gets every
	 * record gathered so far in the session.
	 */
	private List<Map<String, Object>> mSleepDatas = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> mSportDatas = new ArrayList<Map<String, Object>>();

	/**
	 * 读取天包
	 * 
	 * @param dayPackageId
	 */
	@Override
	public void readDayData(int dayPackageId) {
		super.readDayData(dayPackageId);
		mDayPackageId = dayPackageId;
		// The device only knows ids 0..30 here, so for example a request for 40 is stored as 40
		// but sent as the zone 9..9.
		dayPackageId = dayPackageId % 31;
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.DAY_PACKAGE.ordinal(), dayPackageId,
				dayPackageId);
		mlog.info(TAG + "dayPackageId = " + dayPackageId + ", cmd = " + cmd);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 读取小时包
	 * 
	 * @param hourPackageId
	 */
	@Override
	public void readHourData(int hourPackageId) {
		super.readHourData(hourPackageId);
		mHourPackageId = hourPackageId;
		// Hour ids wrap at 744, so id 800 goes out as the single-package zone 56..56.
		hourPackageId = hourPackageId % 744;
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.HOUR_PACKAGE.ordinal(),
				hourPackageId, hourPackageId);
		mlog.info(TAG + "hourPackageId = " + hourPackageId + ", cmd = " + cmd);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 读取菜谱包
	 * 
	 * @param recipePackageId
	 */
	@Override
	public void readRecipeData(int recipePackageId) {
		super.readRecipeData(recipePackageId);
		mRecipePackageId = recipePackageId;
		// Same wrap as day packages: id 31 is sent as zone 0..0.
		recipePackageId = recipePackageId % 31;
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.RECIPE_PACKAGE.ordinal(),
				recipePackageId, recipePackageId);
		mlog.info(TAG + "recipePackageId = " + recipePackageId + ", cmd = "
				+ cmd);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 读取心率包
	 * 
	 * @param heartPackageId
	 */
	@Override
	public void readHeartData(int heartPackageId) {
		super.readHeartData(heartPackageId);
		mHeartPackageId = heartPackageId;
		// Heart ids wrap at 255, so 300 is sent as zone 45..45.
		heartPackageId = heartPackageId % 255;
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.PACKAGE_HEART.ordinal(),
				heartPackageId, heartPackageId);
		mlog.info(TAG + "heartPackageId = " + heartPackageId + ", cmd = " + cmd);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 天数据读取
	 * 
	 * @param startPackageId
	 *            开始包号
	 * @param endPackageId
	 *            结束包号
	 */
	@Override
	public void readDayDataByZone(int startPackageId, int endPackageId) {
		super.readDayDataByZone(startPackageId, endPackageId);
		mlog.info(TAG + " readDayDataByZone startPackageId:" + startPackageId
				+ " endPackageId:" + endPackageId);
		// Unlike readDayData, the zone bounds are passed through as given, with no modulo.
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.DAY_PACKAGE.ordinal(),
				startPackageId, endPackageId);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 小时数据读取
	 * 
	 * @param startPackageId
	 *            开始包号
	 * @param endPackageId
	 *            结束包号
	 */
	@Override
	public void readHourDataByZone(int startPackageId, int endPackageId) {
		super.readHourDataByZone(startPackageId, endPackageId);
		mlog.info(TAG + " readHourDataByZone startPackageId:" + startPackageId
				+ " endPackageId:" + endPackageId);
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.HOUR_PACKAGE.ordinal(),
				startPackageId, endPackageId);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 菜谱数据读取
	 * 
	 * @param startPackageId
	 *            开始包号
	 * @param endPackageId
	 *            结束包号
	 */
	@Override
	public void readRecipeDataByZone(int startPackageId, int endPackageId) {
		super.readRecipeDataByZone(startPackageId, endPackageId);
		mlog.info(TAG + " readRecipeDataByZone startPackageId:"
				+ startPackageId + " endPackageId:" + endPackageId);
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.RECIPE_PACKAGE.ordinal(),
				startPackageId, endPackageId);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 心率数据读取
	 * 
	 * @param startPackageId
	 *            开始包号
	 * @param endPackageId
	 *            结束包号
	 */
	@Override
	public void readHeartDataByZone(int startPackageId, int endPackageId) {
		super.readHeartDataByZone(startPackageId, endPackageId);
		mlog.info(TAG + " readHeartDataByZone startPackageId:"
				+ startPackageId + " endPackageId:" + endPackageId);
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.PACKAGE_HEART.ordinal(),
				startPackageId, endPackageId);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 运动数据读取
	 * 
	 * @param startPackageId
	 *            开始包号
	 * @param endPackageId
	 *            结束包号
	 */
	@Override
	public void readSportDataByZone(int startPackageId, int endPackageId) {
		super.readSportDataByZone(startPackageId, endPackageId);
		mlog.info(TAG + " readSportDataByZone startPackageId:"
				+ startPackageId + " endPackageId:" + endPackageId);
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.PACKAGE_SPORT.ordinal(),
				startPackageId, endPackageId);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 睡眠数据读取
	 * 
	 * @param startPackageId
	 *            开始包号
	 * @param endPackageId
	 *            结束包号
	 */
	@Override
	public void readSleepDataByZone(int startPackageId, int endPackageId) {
		super.readSleepDataByZone(startPackageId, endPackageId);
		mlog.info(TAG + " readSleepDataByZone startPackageId:"
				+ startPackageId + " endPackageId:" + endPackageId);
		String cmd = mCommandManagerHeart.getPackageCmdByZone(
				WDKEnumManger.PackageType.PACKAGE_SLEEP.ordinal(),
				startPackageId, endPackageId);
		mWDKBTManager.writeCommand(cmd);
	}

	/**
	 * 保存数据
	 * 
	 * @param type
	 *            产品类型
	 * @param saveDataType
	 *            保存数据类型
	 */
	@Override
	public void saveData(WDKEnumManger.DeviceType type, WDKEnumManger.SaveDataType saveDataType) {
		super.saveData(type, saveDataType);
		// The command text comes entirely from the command manager for this device type and data
		// type; the device's answer arrives later as a 0x66 frame.
		String saveCmd = mCommandManagerHeart.getSaveDataCmd(type,
				saveDataType);
		mWDKBTManager.writeCommand(saveCmd);
	}

	/**
	 * 启动心率测量
	 */
	@Override
	public void startHeartMeasure() {
		super.startHeartMeasure();
		mWDKBTManager.writeCommand("10720000");
	}

	/**
	 * 停止心率测量
	 */
	@Override
	public void stopHeartMeasure() {
		super.stopHeartMeasure();
		mWDKBTManager.writeCommand("10770000");
	}

	@Override
	public void clear() {
		// Resets every accumulator and the progress multiplier so the next read session starts
		// from empty lists; mHeartPackageId is not touched here.
		super.clear();
		mDayDatas.clear();
		mHourDatas.clear();
		mRecipeDatas.clear();
		mHeartDatas.clear();
		mSleepDatas.clear();
		mSportDatas.clear();
		mDayPackageId = 0;
		mHourPackageId = 0;
		mRecipePackageId = 0;
		mTempPackageCount = 1;
	}

	@Override
	public void receivedDeviceData(byte[] values) {
		super.receivedDeviceData(values);
		// Frames need at least two bytes, since the type byte at index 1 picks the branch; unknown
		// types are ignored.
		switch (values[1]) {
		case (byte) 0x87:// 仅回传类型
			if (mWDKDataCallback != null && values.length >= 4) {
				Bundle bundle = new Bundle();
				// values[1] is a signed byte, so 0x87 is stored as the int -121 and receivers must
				// compare against that.
				bundle.putInt("type", values[1]);
				mWDKDataCallback.onDataCallBack(bundle);
			}
			break;

		case 0x61:// 天数据
			// 刷新进度
			if (values.length > 63 * mTempPackageCount) {
				updateProgress();
				mTempPackageCount = mTempPackageCount + 1;
			}
			// Parsing waits until WDKTool reports the frame complete; until then only the progress
			// step above runs.
			if (!WDKTool.isAllValue(values)) {
				return;
			}
			mTempPackageCount = 1;
			// Parsing and delivery continue only while this WDKTool flag is true.
			if(!WDKTool.deviceDataError){
				return;
			}
			// 预处理包
			List<byte[]> dayList = mParseManagerHeart.preParseDayData(values);
			for (int i = 0; i < dayList.size(); i++) {
				Map<String, Object> dayData = mParseManagerHeart
						.parseDayData(dayList.get(i));
				// Records whose dayDate is null or empty are dropped rather than reported.
				if (!TextUtils.isEmpty((String) dayData.get("dayDate"))) {
					mDayDatas.add(dayData);
				}
			}

			// 重新读取
			if (WDKDataManager.isNeedReadAgain) {
				WDKDataManager.isNeedReadAgain = false;
				WDKDataManager.mPackageCount = WDKDataManager.mCurrDayPackageId
						- 0 + 1;
				readDayDataByZone(0, WDKDataManager.mCurrDayPackageId);
			} else {
				if (mWDKDataCallback != null) {
					mWDKDataCallback.onDayData(mDayDatas);
				}
			}
			break;

		case 0x60:// 小时数据
			// 刷新进度
			if (values.length > 19 * mTempPackageCount) {
				updateProgress();
				mTempPackageCount = mTempPackageCount + 1;
			}
			if (!WDKTool.isAllValue(values)) {
				return;
			}
			mTempPackageCount = 1;
			// 预处理包
			List<byte[]> hourList = mParseManagerHeart.preParseHourData(values);
			for (int i = 0; i < hourList.size(); i++) {
				Map<String, Object> hourData = mParseManagerHeart
						.parseHourData(hourList.get(i));
				if (!TextUtils.isEmpty((String) hourData.get("hourDate"))) {
					// Records with an empty hourDate never reach handleHourData.
					this.mHourDatas = mParseManagerHeart.handleHourData(
							mHourDatas, hourData);
				}
			}

			// 重新读取
			if (WDKDataManager.isNeedReadAgain) {
				WDKDataManager.isNeedReadAgain = false;
				WDKDataManager.mPackageCount = WDKDataManager.mCurrHourPackageId
						- 0 + 1;
				readHourDataByZone(0, WDKDataManager.mCurrHourPackageId);
			} else {
				if (mWDKDataCallback != null) {
					mWDKDataCallback.onHourData(mHourDatas);
				}
			}
			break;

		case (byte) 0x86:
			// 获取当前运动时间
			if (mWDKDataCallback != null && values.length >= 5) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", values[1]);
				// The byte is turned into decimal text as a signed value, so bytes above 0x7F come
				// out negative.
				bundle.putString("sportTime", values[4] + "");
				mWDKDataCallback.onDataCallBack(bundle);
			}
			break;
		case 0x65:
			// On this version a 0x65 frame is a package-count answer rather than sport records,
			// and the raw bytes are passed on in a Bundle instead of being parsed here.
			if (WDKTool.tw338Version()) {
				// Only a 14 to 34 byte frame carries the count, built big-endian from two ints:
				// v[8] = 1 and v[9] = 2 give 258.
				if ((values.length >= 14) && (values.length <= 34)) {
					int[] v = WDKTool.byte2Int(values);
					WDKDataManager.mPackageCount = (v[8]<<8) + v[9];
					LogUtils.d("packageCount:"+WDKDataManager.mPackageCount);
				}
				if(!WDKTool.isAllValue(values)){
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putInt("type", values[1]);
				bundle.putByteArray("data",
						values);
				if (mWDKDataCallback != null) {
					mWDKDataCallback.onDataCallBack(bundle);
				}
			} else {
				// 刷新进度
				if (values.length > 20 * mTempPackageCount) {
					updateProgress();
					mTempPackageCount = mTempPackageCount + 1;
				}
				if (!WDKTool.isAllValue(values)) {
					return;
				}
				mTempPackageCount = 1;
				// 预处理包
				List<byte[]> sportList = mParseManagerHeart
						.preParseSportData(values);
				for (int i = 0; i < sportList.size(); i++) {
					Map<String, Object> sportData = mParseManagerHeart
							.parseSportData(sportList.get(i));
					// A sport record is kept only when it has a sportEndTime.
					if (sportData.get("sportEndTime") != null) {
						mSportDatas.add(sportData);
					}
				}
				// 重新读取
				if (WDKDataManager.isNeedReadAgain) {
					WDKDataManager.isNeedReadAgain = false;
					WDKDataManager.mPackageCount = WDKDataManager.mCurrSportPackageId
							- 0 + 1;
                    readSportDataByZone(0, WDKDataManager.mCurrSportPackageId);
				} else {
					if (mWDKDataCallback != null) {
						mWDKDataCallback.onSportData(mSportDatas);
					}
				}
			}
			break;

		case 0x62:// 菜谱数据
			// 刷新进度
			if (values.length > 71 * mTempPackageCount) {
				updateProgress();
				mTempPackageCount = mTempPackageCount + 1;
			}
			if (!WDKTool.isAllValue(values)) {
				return;
			}
			mTempPackageCount = 1;
			if(!WDKTool.deviceDataError){
				return;
			}
			// 预处理包
			List<byte[]> recipeList = mParseManagerHeart
					.preParseRecipeData(values);
			for (int i = 0; i < recipeList.size(); i++) {
				Map<String, Object> recipeData = mParseManagerHeart
						.parseRecipeData(recipeList.get(i));
				if (!TextUtils.isEmpty((String) recipeData.get("recipeDate"))) {
					mRecipeDatas.add(recipeData);
				}
			}
			// 重新读取
			if (WDKDataManager.isNeedReadAgain) {
				WDKDataManager.isNeedReadAgain = false;
				WDKDataManager.mPackageCount = WDKDataManager.mCurrRecipePackageId
						- 0 + 1;
                readRecipeDataByZone(0,
						WDKDataManager.mCurrRecipePackageId);
			} else {
				if (mWDKDataCallback != null) {
					mWDKDataCallback.onRecipeData(mRecipeDatas);
				}
			}
			break;

		case 0x71:// 睡眠数据
			// 刷新进度
			if (values.length > 16 * mTempPackageCount) {
				updateProgress();
				mTempPackageCount = mTempPackageCount + 1;
			}
			if (!WDKTool.isAllValue(values)) {
				return;
			}
			mTempPackageCount = 1;
			// 预处理包
			List<byte[]> sleepList = mParseManagerHeart
					.preParseSleepData(values);
			for (int i = 0; i < sleepList.size(); i++) {
				Map<String, Object> sleepData = mParseManagerHeart
						.parseSleepData(sleepList.get(i));
				if (sleepData.get("sleepStartTime") != null) {
					mSleepDatas.add(sleepData);
				}
			}
			// 重新读取
			if (WDKDataManager.isNeedReadAgain) {
				WDKDataManager.isNeedReadAgain = false;
				WDKDataManager.mPackageCount = WDKDataManager.mCurrSleepPackageId
						- 0 + 1;
                readSleepDataByZone(0,
						WDKDataManager.mCurrSleepPackageId);
			} else {
                if (mWDKDataCallback != null) {
                    mWDKDataCallback.onSleepData(mSleepDatas);
                }

                // On this version, finishing a sleep read also reports an emptied sport list, so
                // the sport callback fires right after the sleep callback.
                if (WDKTool.tw338Version() && mWDKDataCallback != null) {
					mSportDatas.clear();
                    mWDKDataCallback.onSportData(mSportDatas);
                }
            }
			break;

			case 0x70:// 心率数据
				if (values.length > 12 * mTempPackageCount) {
					updateProgress();
					mTempPackageCount = mTempPackageCount + 1;
				}
				if (!WDKTool.isAllValue(values)) {
					return;
				}
				mTempPackageCount = 1;
				// 预处理包
				List<byte[]> heartList = WDKParseManagerHeart
						.preParseHeartData(values);
				for (int i = 0; i < heartList.size(); i++) {
					Map<String, Object> heartData = mParseManagerHeart
							.parseHeartData_1(heartList.get(i));
					Object value = heartData.get(("heartMeasureTime"));
					if (value!=null){
						// Only records with a positive measurement time are kept; Long.parseLong
						// throws NumberFormatException if the value is not a plain integer string.
						if(Long.parseLong(value.toString())>0){
							mHeartDatas.add(heartData);
						}

					}
				}
				
				// 重新读取
				if (WDKDataManager.isNeedReadAgain) {
					WDKDataManager.isNeedReadAgain = false;
					WDKDataManager.mPackageCount = WDKDataManager.mCurrHeartPackageId
							- 0 + 1;
					readHeartDataByZone(0, WDKDataManager.mCurrHeartPackageId);
				} else {
					if (mWDKDataCallback != null) {
						mWDKDataCallback.onHeartData(mHeartDatas);
					}
				}
				break;

			case 0x72:
				// 心率测量开始
				if (values.length == 4) {
					if (mWDKDataCallback != null) {
						mWDKDataCallback.onHeartMeasureBegin(values[3]);
					}
				} else if (values.length == 10) {
					// 心率测量完成
					Map<String, Object> heartMasureEnd = this.mParseManagerHeart
							.parseHeartData_2(values);
					if (mWDKDataCallback != null) {
						mWDKDataCallback.onHeartMeasureEnd(heartMasureEnd);
					}
				}
				break;

			case 0x66: // 保存成功
				if (mWDKDataCallback != null) {
					// Reads bytes 5 and 6 with no length check, so the frame must be at least 7
					// bytes long or an ArrayIndexOutOfBoundsException is thrown.
					mWDKDataCallback.onSaveData(values[5], values[6]);
				}
				break;
		default:
			break;
		}
	}

    /**
     * Sends a fixed command; the reply is handled by the 0x86 branch of receivedDeviceData, which
     * reports byte 4 as sportTime.
     */
    public void readSportTime() {
		mWDKBTManager.writeCommand("10860000");
    }

    public void setSportTime(int sportTime) {
        // The command manager encodes the length into the command text; no reply is handled for it
        // here.
        String cmd = mCommandManagerHeart.setSportLength(sportTime);
        mWDKBTManager.writeCommand(cmd);
    }

	/**
	 * Sends a fixed 0x65 request; on this version the reply is handled by the package-count path
	 * in receivedDeviceData.
	 */
	public void getSportData() {
		mWDKBTManager.writeCommand("10650000");
	}
}
