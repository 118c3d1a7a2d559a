/*
 * Drives the read-and-upload cycle for a TW533 pedometer over Bluetooth: receivedDeviceData
 * dispatches each incoming packet on its command byte at index 1, and several replies trigger the
 * next command written through mWDKBTManager. After the config reply (0x33), day packages are
 * requested one by one, and each 0x51 reply feeds checkDayData, which advances mDataIndex until
 * mDataSize counts down to -1. At that point it either re-reads all days or moves on to hour
 * packages. Hour replies (0x53) feed checkHourData the same way, and an accepted pass ends in
 * uploadDatas, which parses mDaysList and mHourMap on a background thread. clear resets the shared
 * counters and collections between sessions.
 */
package com.lorrero.dascom.module_health.ble_upload.pedometer.mode;

import android.content.Context;
import android.view.View;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.DataCallback_TW;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil_TW533;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * TW533 计步器数据回调
 */
public class DataCallback_TW533 extends DataCallback_TW {
	private static final Logger mlog = Logger.getLogger(DataCallback_TW533.class);
	private static final String TAG = "DataCallback_TW533  ";
	// 天数
	private int mCurrDayNum = -1;
	// 小时数
	private int mCurrHourNum = -1;
	/**
	 * Index of the package requested next; getDayOrHourNum, resetDayOrHourData or checkHourData
	 * set its start for a pass, and checkDayData and checkHourData raise it by one per received
	 * reply.
	 */
	public int mDataIndex;
	// 所有 天 数据
	private int mDataSize;
	// 进度条，每加一个数据需要增加的值
	private float mProgressPer;
	// 最后一个上传的包号
	private int mLastUploadDay = -1, mLastUploadHour = -1;
	// 先判断天数据，再判断小时数据
	private boolean isAllDayRead = false;

	public DataCallback_TW533(Context context, BleUploadFragment bleUploadFragment) {
		super(context, bleUploadFragment);
	}

	/**
	 * Day entries parsed from 0x51 replies, deduplicated through PedoUtil.containsCurrentDayData;
	 * mHourList only refers to the most recently created per-date list inside mHourMap.
	 */
	private List<PedometerDevice> mDaysList = new ArrayList<>(), mHourList;
	/**
	 * Hour entries grouped by walk date; both collections are handed to parseDataListLevel2
	 * together for the upload.
	 */
	private HashMap<String, List<PedometerDevice>> mHourMap = new HashMap<>();

	/**
	 * Several replies chain into the next command: with saveSignMark 3, the 0x43 reply writes a
	 * command, the 0x41 reply writes a device-time change and the 0xF3 reply writes another
	 * command, while other marks fall back to handler message 11.
	 */
	@Override
	public void receivedDeviceData(byte[] value) {
		super.receivedDeviceData(value);
		switch (value[1]) {
		case 0x33:
			if (BleConstant.isBindingSynchrony) {// 更新配置，显示”同步中“，通知界面
				Utils.sendSyncStep(3);
				mFragment.stopAlertTimer();
				mFragment.startHideTimer();
				// During binding sync the reply only ends the session: the UI timers are switched
				// and the link is dropped, so no data is read.
				disconnectBLE();
				break;
			}
			mlog.info(TAG + "配置参数变更 = " + value[5]);
			PHttpUtil.uploadstatus(mContext, mHandler_TW, mPedometerDevice);
			// The day list is emptied before the day range is set to 30 packages from index 0, so
			// entries from an earlier pass are not kept.
			mDaysList.clear();
			// 获取天数据或小时数据的包数
			getDayOrHourNum(mDeviceModel, 1, rBindQuer.getLastdayid(), rBindQuer.getLastuploadTime(), "000000",
					rBindQuer.getServertime());
			beforeStartReadData();
			break;
		case 0x3F:
			// 处理配置参数变更，0x3F的时候，操作界面
			byte recipeModifyFlag = value[5];
			mlog.info(TAG + "处方配置参数变更 recipeModifyFlag = " + recipeModifyFlag);
			mHandler_TW.obtainMessage(14, recipeModifyFlag, recipeModifyFlag).sendToTarget();
			break;
		case 0x47:
			// 获取当前天及小时数据包号
			mCurrDayNum = value[6] & 0xFF;
			// Packs the two bytes at index 7 and 8 into one hour package number, multiplying the
			// high byte by 256, so 0x01 0x02 gives 258. The result is compared
			// directly with the hour package ids parsed from 0x53 packets.
			mCurrHourNum = (value[7] & 0xFF) * 256 + (value[8] & 0xFF);
			mlog.info(TAG + "当前包号 mCurrDayNum = " + mCurrDayNum + ", mCurrHourNum = " + mCurrHourNum);
			// The two stored package numbers later decide, in checkDayData and checkHourData,
			// whether the newest package was received.
			mWDKBTManager.writeCommand("1A38010000");
			break;
		case 0x41:
			mlog.info(TAG + "保存日数据应答 = " + Arrays.toString(value));
			if (saveSignMark == 3) {
				String syncTimeTW = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
				mWDKBTManager.writeCommand(syncTimeTW);
			} else {
				mHandler_TW.obtainMessage(11).sendToTarget();
			}
			break;
		case 0x39:
			byte dascom = value[5];
			mlog.info(TAG + "dascom = " + dascom);
			if (dascom == 0) {
				mWDKBTManager.writeCommand(PedoUtil_TW533.getModifyDascomCmd(value));
			} else {
				PHttpUtil.bindUserQueryTW(mContext, mHandler_TW, mPedometerDevice);
			}
			break;
		case 0x3B:
			mlog.info(TAG + "dascom 变更 = " + value[5]);
			PHttpUtil.bindUserQueryTW(mContext, mHandler_TW, mPedometerDevice);
			break;
		case (byte) 0xF3:
			mlog.info(TAG + "时间变更 bytes[5] = " + value[5]);
			if (saveSignMark == 3) {
				mWDKBTManager.writeCommand("1A44010000");
			} else {
				mHandler_TW.obtainMessage(11).sendToTarget();
			}
			break;
		case 0x45:
			// 清除当前数据应答
			mlog.info(TAG + "清除当前数据应答 = " + Arrays.toString(value));
			mHandler_TW.obtainMessage(11).sendToTarget();
			break;
		case 0x43:
			// 保存小时应答
			mlog.info(TAG + "保存小时数据应答 = " + Arrays.toString(value));
			if (saveSignMark == 3) {
				mWDKBTManager.writeCommand("1A40010000");
			} else if (saveSignMark == 2) {
				String syncTimeTW = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
				mWDKBTManager.writeCommand(syncTimeTW);
			} else {
				mHandler_TW.obtainMessage(11).sendToTarget();
			}
			break;
		case 0x51:
			// 读取天数据
			mAllValue = WDKTool.waitForAllValue(value, mAllValue);
			// A day package arrives over several notifications; WDKTool.waitForAllValue gathers
			// them in mAllValue, the package is handled once 40 bytes are present, and mAllValue
			// is then reset to null to start the next one.
			if (mAllValue.length == 40) {
				int bytes_1[] = new int[mAllValue.length];
				for (int i = 0; i < mAllValue.length; i++) {
					// Converts each byte to its unsigned value, so a byte 0xF0 becomes 240 rather
					// than -16.
					bytes_1[i] = (char) (mAllValue[i] & 0xFF);
				}
				if (PedoUtil.isDateFormatRight(mAllValue[16], mAllValue[17], mAllValue[18], mAllValue[19], true)) {
					PedometerDevice pd_day = PedoUtil_TW533.parseDayDataLevel2(bytes_1);
					// The package id comes from the request index, not the payload; indexes run 0
					// to 30 in one pass, which the modulo keeps within 0–30.
					pd_day.setPackageId(mDataIndex % 31);
					if (!PedoUtil.containsCurrentDayData(mDaysList, pd_day)) {
						mDaysList.add(pd_day);
					}
					// 最后一个上传的包号
					int currDayOffset = bytes_1[37];
					mlog.info(TAG + "dayPackageId = " + pd_day.getPackageId() + ", currDayOffset = " + currDayOffset);
					// Byte 37 is compared with the current day number from the 0x47 reply; a match
					// records that the newest day package arrived, which checkDayData requires
					// before moving on to hours.
					if (currDayOffset == mCurrDayNum) {
						mLastUploadDay = currDayOffset;
					}
				}
				mAllValue = null;

				// Progress and the next request follow even when the date check fails, so a
				// malformed package still uses up one slot of mDataSize.
				mHandler_TW.obtainMessage(12).sendToTarget();
				checkDayData();// 检查内容
			}
			break;
		case 0x53:
			// 小时
			int bytes_1[] = new int[value.length];
			for (int i = 0; i < value.length; i++) {
				bytes_1[i] = (char) (value[i] & 0xFF);
			}
			// Unlike day data, an hour package is handled from a single notification, with its
			// date at bytes 7–10.
			if (PedoUtil.isDateFormatRight(value[7], value[8], value[9], value[10], false)) {
				PedometerDevice pd_hour = PedoUtil_TW533.parseHourDataLevel2(bytes_1);
				int hourPackageId = pd_hour.getPackageId();
				String walkDate = pd_hour.getWalkDate();
				// A date not yet in the map starts a new list; duplicates are only filtered for
				// dates already present.
				if (mHourMap.get(walkDate) != null) {
					List<PedometerDevice> todayData = mHourMap.get(walkDate);
					if (!PedoUtil.containsCurrentHourData(todayData, pd_hour)) {
						todayData.add(pd_hour);
					}
				} else {
					mHourList = new ArrayList<PedometerDevice>();
					mHourList.add(pd_hour);
					mHourMap.put(walkDate, mHourList);
				}
				// 最后一个上传的包号
				if (mCurrHourNum == hourPackageId) {
					mLastUploadHour = mCurrHourNum;
				}
			}

			mHandler_TW.obtainMessage(12).sendToTarget();
			checkHourData();// 检查内容
			break;
		}
	}

	/**
	 * 获取天数据或小时数据的包数
	 * 
	 * @param deviceModel
	 * @param type
	 *            0：小时，1：天
	 * @param packageId
	 * @param lastTime
	 * @param startTime
	 * @param endTime
	 */
	private void getDayOrHourNum(String deviceModel, int type, int packageId, String lastTime, String startTime, String endTime) {
		if ("TW533".equals(deviceModel)) {
			if (type == 0) {
				mDataSize = PedoUtil.getHourDiff(lastTime, startTime, endTime);
				// Only a known last hour id with a gap under 672 hours takes the shortened range;
				// otherwise all hour packages from index 0 are read, mDataSize 743 counting down
				// to -1 over 744 replies.
				if (packageId > -1 && mDataSize < 42 * 16) {
					// Example: current hour 10 and last id 700 give 10-700 < 0, so 754-700+1 = 55;
					// the start is 700-48 = 652, and 72 more make 127 packages. With id 20, the
					// start 20-48 wraps to 744-48+20 = 716.
					int realCurrHourNum = mCurrHourNum;
					if (mCurrHourNum - packageId < 0) {
						realCurrHourNum += 744;
					}
					mDataSize = (realCurrHourNum - packageId) + 1;// 1：此包数据包含在内
					mDataIndex = (packageId - 48);// 往前退48包数据
					if (mDataIndex < 0) {
						mDataIndex = 744 - 48 + packageId;
					}
					mDataSize += 18 * 4;
				} else {
					mDataSize = 743;
					mDataIndex = 0;
				}
				// Hour reading spreads 76 progress units over its packages; day reading spreads
				// 10.
				mProgressPer = 76.0F / (float) mDataSize;
			} else {
				// 读取30包天数据
				mDataSize = 30;
				mDataIndex = 0;
				mProgressPer = 10.0F / (float) mDataSize;
			}
		}
	}

	/**
	 * 确认天数据的检查
	 */
	private void checkDayData() {
		// mDataSize counts remaining replies and the pass ends at -1, so a size of 30 covers 31
		// replies for indexes 0 to 30.
		mDataSize--;
		if (mDataSize == -1) {
			mCurrProgress = 0;
			mlog.info(TAG + ", mLastUploadDay = " + mLastUploadDay + ", mCurrDayNum = " + mCurrDayNum);
			// 检查是否有遗漏的包
			if (mLastUploadDay == -1 || (mLastUploadDay != mCurrDayNum && mCurrDayNum != -1)) {
				mDaysList.clear();
				// 重新读取
				if ("TW533".equals(mDeviceModel)) {
					resetDayOrHourData(1);
					isAllDayRead = true;
				}
				mProgressPer = 0.09831824F;
				sendToJBQ(1);
			} else {
				// After such a re-read, hours are read in full from index 0; otherwise the hour
				// map is emptied and the hour range is derived from the server's last hour id.
				if (isAllDayRead) {
					mDataSize = 743;
					mDataIndex = 0;
					isAllDayRead = false;
				} else {
					mHourMap.clear();
					getDayOrHourNum(mDeviceModel, 0, rBindQuer.getLasthourid(), rBindQuer.getLastuploadTime(), "000000", rBindQuer.getServertime());
				}
				// This single write starts the hour phase; every later hour request comes from
				// checkHourData through sendToJBQ(0).
				mWDKBTManager.writeCommand(PedoUtil.compileIndexToCmd(mDataIndex, mDeviceModel));
			}
		} else {
			// 检查完一个数据，往后移一个数据
			mDataIndex++;
			sendToJBQ(1);
		}
	}

	/**
	 * 确认小时数据的检查
	 */
	private void checkHourData() {
		mDataSize--;
		if (mDataSize == -1) {
			mlog.info(TAG + "小时数据读取完成！mLastUploadHour = " + mLastUploadHour + ", mCurrHourNum = " + mCurrHourNum);
			// 检查是否有遗漏的包
			if (mLastUploadHour == -1 || (mLastUploadHour != mCurrHourNum && mCurrHourNum != -1)) {
				if (mHourList != null) {
					mHourList.clear();
				}
				mHourMap.clear();
				// 重新读取
				if ("TW533".equals(mDeviceModel)) {
					mDataIndex = 0;
					mDataSize = 743;
				}
				mCurrProgress = 0;
				mProgressPer = 8.0F / (float) mDataSize;
				sendToJBQ(0);
			} else {
				uploadDatas();// 上传数据
			}
		} else {
			// 检查完一个数据，往后移一个数据
			mDataIndex++;
			sendToJBQ(0);
		}
	}

	/**
	 * 发送指令
	 * 
	 * @param type
	 *            0：小时，1：天
	 */
	private void sendToJBQ(int type) {
		String cmd;
		// Type 0 builds the hour request through PedoUtil and type 1 the day request through
		// PedoUtil_TW533; any other type writes nothing.
		if (type == 0) {// 读小时数据
			cmd = PedoUtil.compileIndexToCmd(mDataIndex, mDeviceModel);
			mWDKBTManager.writeCommand(cmd);
		} else if (type == 1) {
			cmd = PedoUtil_TW533.parseDayid2Daycmd(mDataIndex);
			mWDKBTManager.writeCommand(cmd);
		}
	}

	/**
	 * 重置天或小时数据
	 * 
	 * @param type
	 *            0：小时，1：天
	 */
	private void resetDayOrHourData(int type) {
		// In this class it is called only with type 1, restarting a 31-reply day pass from index
		// 0.
		if (type == 0) {
			mDataSize = 743;
			mDataIndex = 0;
		} else if (type == 1) {
			mDataSize = 30;
			mDataIndex = 0;
		}
	}

	/**
	 * 更新进度
	 */
	@Override
	protected void updateProgress() {
		super.updateProgress();
		// A zero mCurrProgress, as set when a pass restarts, resumes from the last whole step;
		// e.g. step 10 plus 76/127 ≈ 0.598 gives 10.598, shown as 10.
		mCurrProgress = mCurrProgress == 0 ? progressStep : mCurrProgress;
		mCurrProgress += mProgressPer;
		progressStep = (int) mCurrProgress;
		mImageView.setVisibility(View.GONE);
		mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, progressStep, false));
	}

	/**
	 * Parsing and the HTTP call run off the calling thread; parseDataListLevel2 returns the
	 * UploadData at index 0 and the recipe list at index 1, and the current day and hour numbers
	 * are passed as strings.
	 */
	public void uploadDatas() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Object[] pobjArr = PedoUtil_TW533.parseDataListLevel2(mDaysList, mHourMap, mPedometerDevice);
					mUploadData = (UploadData) pobjArr[0];
					LogUtils.pInfo(
							DataCallback_TW533.class,
							"上传数据处方开关：" + mDeviceRecipeSwitch);
					mUploadData.setListRecipeData((List) pobjArr[1]);
					// The upload is only attempted when parsing succeeds.
					PHttpUtil.uploadData(mContext, mHandler_TW, mUploadData, mPedometerDevice, mCurrDayNum + "", mCurrHourNum + "");
				} catch (Exception pe) {
					// A failure is only printed here and not reported to mHandler_TW from this
					// method.
					pe.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	protected void startReadData() {
		// After the base setup, the first day request is written for mDataIndex, which
		// getDayOrHourNum sets to 0 for days.
		super.startReadData();
		// 读取天数据
		String cmd = PedoUtil_TW533.parseDayid2Daycmd(mDataIndex);
		mWDKBTManager.writeCommand(cmd);
	}

	@Override
	protected void clear() {
		super.clear();
		// Back to the -1 sentinels, so checkDayData and checkHourData treat the current and last
		// packages as unknown until new replies arrive.
		mCurrDayNum = -1;
		mCurrHourNum = -1;
		mDataSize = 0;
		mDataIndex = 0;
		mProgressPer = 0;
		mLastUploadDay = -1;
		mLastUploadHour = -1;
		isAllDayRead = false;
		mHourMap.clear();
		mDaysList.clear();
	}
}
