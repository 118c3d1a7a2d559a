/*
 * Drives one Bluetooth pedometer session by reacting to two kinds of input: device reply packets
 * and HTTP results delivered through a Handler. Which reply or result arrives next decides the
 * next step. receivedDeviceData dispatches on the second byte of each packet, stores what it
 * parses in the shared pedometer record and writes the next device command. handleMessage reacts
 * to PHttpUtil results and to the internal messages 10, 11, 12 and 14. In binding sync the bind
 * query leads to server time, clock correction, recipe download and write, and then config
 * download; otherwise the bind query leads to config download, and an upload result leads on to
 * recipe download or time sync. rBindQuer, recipeResult and mRecipeOnPedo are filled by earlier
 * steps and read by later ones, so every handler depends on that order.
 */
package com.lorrero.dascom.module_health.ble_upload.pedometer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeLOEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncResult;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.BaseDataCallback;
import com.lorrero.dascom.module_health.ble_upload.common.BleConst;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.logic.entity.RecipeOnPedo;
import com.lorrero.dascom.module_health.ble_upload.logic.listener.OnTvClicklistener;
import com.lorrero.dascom.module_health.ble_upload.logic.view.PreUpdatePop;
import com.lorrero.dascom.module_health.ble_upload.logic.view.WarningDialog;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil_TW776;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class DataCallback_TW extends BaseDataCallback implements Handler.Callback, BleConst, View.OnClickListener {
	private static final String TAG = "DataCallback_TW  ";
	/**
	 * Bind-query result from message 1101. The upload result in 1102 replaces it, and
	 * continueNoNetwork rebuilds it from cache; the 1108 handler reads whichever is current to
	 * build the config command.
	 */
	protected R_BindQuer rBindQuer;
	/**
	 * Raw 0x61 packet, kept so beforeStartReadData can turn it into the hex string whose tail from
	 * index 24 is compared with the scanned name.
	 */
	protected byte[] mDeviceSerialBytes;
	protected String mSerialHexStr;
	/**
	 * Buffer for the 0x3D reply, which may arrive in pieces. WDKTool.waitForAllValue grows it
	 * until its length equals 80, and it is then reset to null so the next reply starts empty.
	 */
	protected byte[] mAllValue;
	/**
	 * Fallback last-upload time that continueNoNetwork uses when nothing is cached for this user
	 * and serial.
	 */
	protected String DEFAULT_LAST_UPLOAD_TIME = "20010101";
	protected UploadData mUploadData;
	protected float mCurrProgress;
	protected int progressCount;
	/**
	 * Phone clock at the moment the 0xF1 device-time reply arrived. Message 1117 adds the time
	 * elapsed since then to the reported device time to estimate the device clock now.
	 */
	protected long mTimeMillis = System.currentTimeMillis();
	protected Handler mHandler_TW;
	/**
	 * Recipe currently on the device, parsed from the 80-byte 0x3D reply. writeRecipeIntoDevice
	 * compares downloaded recipes with it so that an identical recipe is not written again.
	 */
	protected RecipeOnPedo mRecipeOnPedo;
	/**
	 * Recipe switch parsed from the device's 0x31 config reply; the pedometer record's own switch
	 * is later overwritten by the 1101 bind result.
	 */
	protected int mDeviceRecipeSwitch;
	/**
	 * Set by startSYNCTime: 3 when device and target time fall on different days, 2 for different
	 * hours of the same day, 1 when the time is written directly. clear resets it to 0.
	 */
	protected int saveSignMark = 0;
	/**
	 * Recipe download result from message 1106, kept because the 1107 result, the popup listener
	 * and displaySyncRecipeDialog all act on it later.
	 */
	protected RecipeLOEntity recipeResult;
	protected String syncTime = "";
	protected Date mDeviceDate;
	/**
	 * Set when the user accepts a recipe update, so message 14 shows the success message once and
	 * clears the flag.
	 */
	public boolean isRecipeUpdated = false;
	protected WarningDialog mWarningDialog;

	/************************************************用户查询，数据下载的常量***********************************************************************************************/
	public static final long oneHour = 1000 * 60 * 60;
	/**
	 * One hour is 3,600,000 ms, so one day is 86,400,000 ms.
	 */
	public static final long oneDay = oneHour * 24;
	private static final Logger mlog = Logger.getLogger(DataCallback_TW.class);

	public DataCallback_TW(Context context, BleUploadFragment fragment) {
		super(context, fragment);
		// The Handler is built from the calling thread's Looper with this class as its Callback,
		// so all HTTP results and internal messages are handled on that thread.
		mHandler_TW = new Handler(this);
		mDeviceDate = new Date(System.currentTimeMillis());
	}

	/**
	 * Byte 1 of each packet selects the reply type, so the packet must hold at least two bytes.
	 * Each handled type records its data and sends the next command, and unknown types are
	 * ignored.
	 */
	@Override
	public void receivedDeviceData(byte[] byteArr) {
		super.receivedDeviceData(byteArr);
		// 收到设备消息后重新计时x秒，无消息则x后进行下一步
		mFragment.startAlertTimer();
		switch (byteArr[1]) {
			case (byte) 0xF1:
				// Device time arrives as a yyyyMMddHHmmss string, and mTimeMillis is stamped here
				// so the 1117 handler can age it.
				String deviceTime = PedoUtil.parseDeviceTime(byteArr);
				mlog.info(TAG + "deviceTime = " + deviceTime);
				mTimeMillis = System.currentTimeMillis();
				mPedometerDevice.setDeviceTime(deviceTime);
				mDeviceDate = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", deviceTime);
				mWDKBTManager.writeCommand("1A3C010000");
				break;
			case (byte) 0x23:
				// A low battery posts message 10 and stops here, leaving onClick to decide whether
				// to go on; otherwise the next command is written at once.
				mFragment.stopAlertTimer();
				boolean batteryLow = PedoUtil.isWarningLowBattery(byteArr, mDeviceModel);
				mlog.info(TAG + "batteryLow = " + batteryLow);
				if (batteryLow) {
					mHandler_TW.obtainMessage(10).sendToTarget();
				} else {
					mWDKBTManager.writeCommand("1A60010000");
				}
				break;
			case (byte) 0x25:
				mlog.info(TAG + "断开连接应答 = " + Arrays.toString(byteArr));
				// Disconnect acknowledgement: it clears the shared connected flag and starts the
				// timer that hides the dialog.
				BleVar.isDeviceConnected = false;
				mFragment.updateDeviceConnectState("", false);
				//停止计时器
				mFragment.stopAlertTimer();
				mFragment.startHideTimer();
				break;
			case (byte) 0x31:
				// 解析计步器配置参数，TW533或新版本设备按新格式解析
				String deviceMode = mPedometerDevice.getDeviceMode();
				int deviceVersion = mPedometerDevice.getDeviceVersion();
				// The old format is used only for models other than TW533 with version 3 or below;
				// a TW533 of version 2, or any model of version 4, takes the new format.
				if (!"TW533".equals(deviceMode) && deviceVersion <= 3) {
					mPedometerDevice = PedoUtil.parseConfigParams(byteArr, false, mPedometerDevice);
				} else {
					mPedometerDevice = PedoUtil.parseConfigParams(byteArr, true, mPedometerDevice);
				}
				mDeviceRecipeSwitch = mPedometerDevice.getRecipeSwitch();
				mWDKBTManager.writeCommand("1Af0010000");
				break;
			case (byte) 0x3D:
				// Nothing is parsed until the buffered recipe config reaches exactly 80 bytes;
				// shorter buffers just wait for the next packet.
				mAllValue = WDKTool.waitForAllValue(byteArr, mAllValue);
				if (mAllValue.length == 80) {
					mRecipeOnPedo = PedoUtil.parseRecipeConfig(mAllValue);
					mAllValue = null;
					// TW533 skips the server bind query and goes straight to its next device
					// command; other models wait for the 1101 result.
					if ("TW533".equals(mDeviceModel)) {
						//TW533没有绑定指令，直接执行下一步
						mWDKBTManager.writeCommand("1A46010000");
					} else {
						PHttpUtil.bindUserQueryTW(mContext, mHandler_TW, mPedometerDevice);
					}
				}
				break;
			case (byte) 0x61:
				// The stored serial is the parsed value with the fixed prefix "068000" in front,
				// and the raw bytes are kept for the rename check.
				String deviceSerial = "068000" + PedoUtil.parseDeviceSerial(byteArr);
				mlog.info(TAG + "个体识别编号 = " + deviceSerial);
				mDeviceSerial = deviceSerial;
				mPedometerDevice.setDeviceSerial(deviceSerial);
				mDeviceSerialBytes = byteArr;
				mWDKBTManager.writeCommand("1A30010000");
				break;
		}
	}

	//检查此设备是否需要改名
	protected boolean isNeedChangeDeviceName(String deviceSerialHexStr) {
		//十六进制的设备序列号，第24位之后代表设备名称
		String deviceNameH = deviceSerialHexStr.substring(24);
		// The hex string needs at least 24 characters. The method returns true only when a scanned
		// name exists and does not contain the serial's tail, so an empty scan name never triggers
		// a rename.
		mlog.info(TAG + "十六进制的设备序列号："
				+ deviceSerialHexStr + " scan到的设备名： "
				+ WDKDataManager.mScanDeviceName + ", deviceNameH = " + deviceNameH);
		if (!TextUtils.isEmpty(WDKDataManager.mScanDeviceName)) {
			return !WDKDataManager.mScanDeviceName.contains(deviceNameH);
		}
		return false;
	}

	//点击事件
	@Override
	public void onClick(View v) {
		// Buttons of the low-battery WarningDialog. Positive ends the session. Negative restarts
		// the alert timer and carries on; for models other than TW776, it sends the same command
		// the 0x23 handler sends when the battery is fine.
		int i = v.getId();
		if (i == R.id.waring_dialog_positive) {
			mWarningDialog.dismiss();
			disconnectBLE();
			mFragment.startHideTimer();

		} else if (i == R.id.waring_dialog_negative) {
			mWarningDialog.dismiss();
			mFragment.startAlertTimer();

			if ("TW776".equals(mDeviceModel)) {
				mWDKBTManager.writeCommand("1062010000");
			} else {
				mWDKBTManager.writeCommand("1A60010000");
			}
		}
	}

	/**
	 * Recipe-update popup: cancel keeps the device's recipe and moves on to time sync. Update sets
	 * isRecipeUpdated and notifies the server, and the server's 1107 result triggers the write of
	 * the new recipe.
	 */
	private OnTvClicklistener listener = new OnTvClicklistener() {

		@Override
		public void cancel() {
			PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
		}


		@Override
		public void update() {
			isRecipeUpdated = true;
			PHttpUtil.notifyServerRecipeSync(mContext, mHandler_TW, recipeResult, mPedometerDevice);
		}

	};

	/**
	 * Dispatches on msg.what and always returns false; because the Handler was created only with
	 * this callback, the Handler's own empty handleMessage then runs with no effect.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			//低电告警
			case 10:
				// The dialog takes this class as click listener, so onClick handles its buttons.
				mWarningDialog = new WarningDialog(mContext, this);
				mWarningDialog.show();
				break;
			case 11:
				// Message 11 means time sync is finished. After 500 ms, binding sync reports step
				// 1 and downloads the recipe, while a normal sync disconnects and shows the
				// success state.
				mHandler_TW.postDelayed(new Runnable() {
					@Override
					public void run() {
						//如果是绑定同步，继续下载处方
						if (BleConstant.isBindingSynchrony) {
							Utils.sendSyncStep(1);
							PHttpUtil.downloadRecipePedo(mContext, mHandler_TW, mPedometerDevice);

						} else {
							disconnectBLE();
							mFragment.refreshDialData();
							mFragment.updateDeviceConnectState("", false);
							mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_success), mDeviceModel));
							mImageView.setVisibility(View.VISIBLE);
							mImageView.setImageResource(R.mipmap.icon_upload_success);
							//停止计时器和隐藏dialog的计时器
							mFragment.stopAlertTimer();
							mFragment.startHideTimer();
						}
					}
				}, 500);
				break;
			case 12:
				updateProgress();
				break;
			//数据上传结果
			case 1102:
				//收到设备消息后重新计时x秒，无消息则x秒后进行下一步操作
				mFragment.startAlertTimer();
				// The upload result is also an R_BindQuer and replaces the bind result. On success
				// the progress shows 100%; the flow downloads the recipe when the recipe switch is
				// 1 and otherwise goes straight to time sync.
				rBindQuer = (R_BindQuer) msg.obj;
				mlog.info(TAG + "数据上传返回：rBindQuer = " + rBindQuer);
				if (rBindQuer != null && "0000".equals(rBindQuer.getResultCode())) {
					mImageView.setVisibility(View.GONE);
					mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));
					//计步器同步处方开关
					if (mPedometerDevice.getRecipeSwitch() == 1) {
						PHttpUtil.downloadRecipePedo(mContext, mHandler_TW, mPedometerDevice);
					} else {
						//直接与服务器同步时间
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
				} else {
					// With no network, the 100% text stays for 500 ms before the failure screen;
					// with a network, the failure screen shows at once. Both paths cache the data
					// through uploadDataFail.
					if (!NetworkUtils.isConnected()) {
						mImageView.setVisibility(View.GONE);
						mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));
						mHandler_TW.postDelayed(new Runnable() {
							@Override
							public void run() {
								uploadDataFail();
							}
						}, 500);
					} else {
						uploadDataFail();
					}

				}
				break;
			/************************************************设备数据下载辅助***********************************************************************************************/
			//绑定查询结果
			case 1101:
				rBindQuer = (R_BindQuer) msg.obj;
				mlog.info(TAG + "绑定查询结果返回 = " + rBindQuer);
				if (rBindQuer != null) {
					// 账户姓名
					String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
					// 设备昵称
					String unLoginNickName = null;
					try {
						// The device nickname is Base64 text decoded as GB2312 and cut before its
						// last "@". Without an "@" the substring call throws after decoding, so
						// the whole decoded name is kept; if decoding itself throws, the name
						// stays null and can never match.
						unLoginNickName = new String(Base64.decode(rBindQuer.getNickname(), Base64.DEFAULT), "gb2312");
						unLoginNickName = unLoginNickName.substring(0, unLoginNickName.lastIndexOf("@"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					mlog.info(TAG + "loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName);
					String resultCode = rBindQuer.getResultCode().trim();
					// Code 2001 refuses the device. Code 0000 accepts it only when the names
					// match. Any other code, like a null result, ends binding sync with -1 or
					// falls back to the offline path.
					if ("2001".equals(resultCode)) {
						cannotConnectDevice();
					} else if ("0000".equals(resultCode)) {
						// Both names must be non-empty and equal for the session to continue as
						// connected.
						if (!TextUtils.isEmpty(loginNickName)
								&& !TextUtils.isEmpty(unLoginNickName)
								&& loginNickName.equals(unLoginNickName)) {
							// 与服务器连接成功，可同步数据
							if (!BleVar.isDeviceConnected) {
								mImageView.setVisibility(View.VISIBLE);
								mImageView.setImageResource(R.mipmap.icon_upload_success);
								mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
							}
							BleVar.isDeviceConnected = true;
							// Timezone and recipe status arrive as strings and must be numeric,
							// because Integer.parseInt throws otherwise.
							mFragment.updateDeviceConnectState(mDeviceSerial, true);
							//启动计时器
							mFragment.startAlertTimer();
							// 服务器时间
							mPedometerDevice.setServerTime(rBindQuer.getServertime());
							// 步长
							mPedometerDevice.setStepWidth(rBindQuer.getStepwith());
							// 时区
							mPedometerDevice.setTimezone(Integer.parseInt(rBindQuer.getTimezone()));
							//处方开关
							mPedometerDevice.setRecipeSwitch(Integer.parseInt(rBindQuer.getClientrecipeStatus()));
							//缓存设备上次上传的时间、设备日包、小时包id
							int userId = LoginInfoSp.getInstance(mContext).getUserId();
							// These three values are keyed by user id and serial in health.sp;
							// continueNoNetwork reads the same keys to rebuild the bind result
							// offline.
							PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_upload_time_" + mDeviceSerial, rBindQuer.getLastuploadTime());
							PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_day_package_id_" + mDeviceSerial, rBindQuer.getLastdayid());
							PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_hour_package_id_" + mDeviceSerial, rBindQuer.getLasthourid());
							// After 500 ms, binding sync goes straight to server time, while a
							// normal sync first downloads the pedometer config (result 1108).
							mHandler_TW.postDelayed(new Runnable() {
								@Override
								public void run() {
									//如果是绑定同步直接与服务器同步时间
									if (BleConstant.isBindingSynchrony) {
										PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
									} else {
										PHttpUtil.downloadPedoConfig(mContext, mHandler_TW, mPedometerDevice);
									}
								}
							}, 500);
						} else {
							cannotConnectDevice();
						}
					} else {
						if (BleConstant.isBindingSynchrony) {
							Utils.sendSyncStep(-1);
							disconnectBLE();
						} else {
							continueNoNetwork();
						}
					}
				} else {
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(-1);
						disconnectBLE();
					} else {
						continueNoNetwork();
					}
				}
				break;
			//计步器配置同步结果
			case 1108:
				//收到设备消息后重新计时x秒，无消息则x秒后进行下一步操作
				mFragment.startAlertTimer();
				R_PedDataSync rSyncResult = (R_PedDataSync) msg.obj;
				mlog.info(TAG + "朝三暮四返回 rSyncResult = " + rSyncResult);
				// On success the config-change command is built from the stored bind result and
				// this result, using the TW776 builder only for that model. A failed sync skips
				// the config and starts reading data, or reports -1 in binding sync.
				if (rSyncResult != null && rSyncResult.getResultCode() != null && "0000".equals(rSyncResult.getResultCode().trim())) {
					String configParamsChangeCmd;

					if("TW776".equals(mDeviceModel)){
						configParamsChangeCmd = PedoUtil_TW776.getConfigParamsChangeCmd(rBindQuer, rSyncResult, mPedometerDevice);
					}else{
						configParamsChangeCmd = PedoUtil.getSNYCPedoConfigCmd(rBindQuer, rSyncResult, mPedometerDevice);
					}
					mWDKBTManager.writeCommand(configParamsChangeCmd);
				} else {
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(-1);
					} else {
						beforeStartReadData();
					}
				}
				break;
			//服务器时间返回
			case 1117:
				R_TimeSet timeSet = (R_TimeSet) msg.obj;
				mlog.info(TAG + "server时间返回 timeSet = " + timeSet);
				if (timeSet != null && "0000".equals(timeSet.getResultCode())) {
					// Server time comes in seconds, so it is multiplied by 1000 before formatting.
					String zoneTime = DateUtil.getDateStr("yyyyMMddHHmmss", new Date(Long.valueOf(timeSet.getNowdate()) * 1000));
					long refreshInterval = System.currentTimeMillis() - mTimeMillis;
					long deviceTimeMillis = DateUtil.parseDateStr2Millis("yyyyMMddHHmmss", mPedometerDevice.getDeviceTime());
					// Estimated device clock = reported device time + time since the 0xF1 reply.
					// For example, if 4,000 ms have passed, the device time is moved forward 4 s
					// before comparison.
					String currDeviceTime = DateUtil.getDateStr("yyyyMMddHHmmss", deviceTimeMillis + refreshInterval);
					mlog.info(TAG + "currDeviceTime = " + currDeviceTime + ", zoneTime = " + zoneTime);
					startSYNCTime(currDeviceTime, zoneTime);
				} else {
					// A failure ends binding sync with -1, while a normal sync treats it as done
					// through message 11.
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(-1);
					} else {
						mHandler_TW.obtainMessage(11).sendToTarget();
					}
				}
				break;
			//处方下载返回
			case 1106:
				//收到设备消息后重新计时x秒，无消息则x秒后进行下一步操作
				mFragment.startAlertTimer();
				recipeResult = (RecipeLOEntity) msg.obj;
				mlog.info(TAG + "处方下载返回 = " + recipeResult);
				// Success goes on to compare and write the recipe; failure skips to time sync, or
				// reports -1 in binding sync.
				if (recipeResult != null && "0000".equals(recipeResult.getResultCode())) {
					startSYNCRecipe(mRecipeOnPedo, recipeResult);
				} else {
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(-1);
					} else {
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
				}
				break;
			//处方提醒返回
			case 1107:
				//收到设备消息后重新计时x秒，无消息则x秒后进行下一步操作
				mFragment.startAlertTimer();
				RecipeSyncResult flag = (RecipeSyncResult) msg.obj;
				mlog.info(TAG + "处方提醒返回 = " + flag);
				if (flag != null && "0000".equals(flag.getResultCode())) {
					// The server accepted the change, so the recipe with state "2" is written in
					// mode 2.
					writeRecipeIntoDevice(recipeResult, 2, mRecipeOnPedo);
				} else {
					SimpleHUD.dismiss();
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(-1);
					} else {
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
				}
				break;
			case 1157:
				R_BindQuer rbq = (R_BindQuer) msg.obj;
				mlog.info(TAG + "同步计步器处方开关 rbq = " + rbq);
				break;
			//处方同步到设备后的处理
			case 14:
				// arg1 1 means the recipe step succeeded. Binding sync then reports step 2 and
				// downloads the config, and a normal sync moves to time sync; on failure the HUD
				// is dismissed and the flow goes to time sync or reports -1.
				if (msg.arg1 == 1) {
					//计步器同步更新处方状态成功
					if (isRecipeUpdated) {
						isRecipeUpdated = false;
						SimpleHUD.showSuccessMessage(mContext, R.string.recipe_update_success);
					}
					if (BleConstant.isBindingSynchrony) {
						SimpleHUD.dismiss();
						Utils.sendSyncStep(2);
						//再去同步计步器配置
						PHttpUtil.downloadPedoConfig(mContext, mHandler_TW, mPedometerDevice);

					} else {
						SimpleHUD.dismiss();
						//数据同步
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
				} else {
					SimpleHUD.dismiss();
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(-1);
					} else {
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
				}
				break;
			default:
				break;
		}
		return false;
	}

	private void continueNoNetwork() {
		//处理没有网络的情况
		String bindSerial = PreferenceHelper.get(mContext,
				"device_bind_ble.sp",
				"bind_ble_pedometer_serial",
				"");
		// Offline fallback: the device counts as connected only if its serial equals the serial
		// saved as bound in device_bind_ble.sp, and an empty serial on either side refuses it.
		if (!TextUtils.isEmpty(mDeviceSerial)
				&& !TextUtils.isEmpty(bindSerial)
				&& mDeviceSerial.equals(bindSerial)) {
			if (!BleVar.isDeviceConnected) {
				mImageView.setVisibility(View.VISIBLE);
				mImageView.setImageResource(R.mipmap.icon_upload_success);
				mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
			}
			BleVar.isDeviceConnected = true;
			mFragment.updateDeviceConnectState(mDeviceSerial, true);
			//读取缓存的设备上次上传的时间、设备日包、小时包id
			int userId = LoginInfoSp.getInstance(mContext).getUserId();
			// 获取设备上次上传的时间
			String lastUploadTime = PreferenceHelper.get(mContext, "health.sp",
					userId + "_cache_last_upload_time_" + mDeviceSerial, DEFAULT_LAST_UPLOAD_TIME);
			// 设备上次的日包ID号
			int lastDayPackageId = PreferenceHelper.get(mContext, "health.sp",
					userId + "_cache_last_day_package_id_" + mDeviceSerial, -1);
			// 设备上次的小时包ID号
			int lastHourPackageId = PreferenceHelper.get(mContext, "health.sp",
					userId + "_cache_last_hour_package_id_" + mDeviceSerial, -1);
			// The bind result is rebuilt from cache, using the defaults when values are missing
			// and the phone clock as server time, so reading data can go ahead without the server.
			String serverTime = DateUtil.getDateStr("yyyyMMddHHmmss", System.currentTimeMillis());
			rBindQuer = new R_BindQuer();
			rBindQuer.setLastuploadTime(lastUploadTime);
			rBindQuer.setLastdayid(lastDayPackageId);
			rBindQuer.setLasthourid(lastHourPackageId);
			rBindQuer.setServertime(serverTime);
			mHandler_TW.postDelayed(new Runnable() {
				@Override
				public void run() {
					//开始读取数据
					beforeStartReadData();
				}
			}, 500);
		} else {
			cannotConnectDevice();
		}
	}

	private void uploadDataFail() {
		//数据上传失败
		mImageView.setVisibility(View.GONE);
		mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_fail), mDeviceModel));
		// Everything needed for a later retry is stored under keys built from the user id and
		// serial, including package ids and the upload data itself; mUploadData must be set before
		// this runs.
		int userId = LoginInfoSp.getInstance(mContext).getUserId();
		PreferenceHelper.put(mContext, "health.sp", userId + "_cache_device_model_" + mDeviceSerial, mDeviceModel);
		// 缓存序列号
		PreferenceHelper.put(mContext, "health.sp", userId + "_cache_device_serial_" + mDeviceSerial, mDeviceSerial);
		//缓存设备的上次上传数据的日包ID号
		PreferenceHelper.put(mContext, "health.sp", userId + "_cache_day_package_id_" + mDeviceSerial, mUploadData.getDayPackage());
		//缓存设备的上次上传数据的小时包ID号
		PreferenceHelper.put(mContext, "health.sp", userId + "_cache_hour_package_id_" + mDeviceSerial, mUploadData.getHourPackage());
		//缓存当前设备的数据未上传
		PreferenceHelper.put(mContext, "health.sp", userId + "_cache_data_has_upload_" + mDeviceSerial, true);
		//缓存本次上传的数据
		PedoUtil.cacheDataToLocal(mContext, mUploadData, mPedometerDevice.getDeviceSerial());
		//刷新用户健康状态
		mFragment.refreshHealthPageData(mPedometerDevice.getDeviceSerial(), false);
		disconnectBLE();
		mFragment.stopAlertTimer();
		mFragment.startHideTimer();
	}

	/**
	 * Empty here, and a subclass can override it; both branches of beforeStartReadData end by
	 * calling it.
	 */
	protected void startReadData() {
	}

	protected void beforeStartReadData() {
		mSerialHexStr = WDKTool.byte2HexStr_2(mDeviceSerialBytes);
		//获取当前的设备名称是否与硬件返回的序列号一致
		if (!TextUtils.isEmpty(mSerialHexStr) && isNeedChangeDeviceName(mSerialHexStr)) {
			mlog.info(TAG + "序列号与设备名称不一致，用变更设备名");
			//变更设备名称,先必须是config特征值
			mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
			String changeDeviceNameCmd = PedoUtil.getChangeDeviceNameCmd(mSerialHexStr.substring(24), "DS");
			mWDKBTManager.writeCommand(changeDeviceNameCmd);
			//延时后再发下一条指令
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					timer.cancel();
					//切换回normal特征值再继续
					mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
					startReadData();
				}
			};
			timer.schedule(task, 2 * 400);
		} else {
			mlog.info(TAG + "序列号与设备名称一致，不用变更设备名，直接走下一步");
			// With no rename needed, reading starts at once on the caller's thread.
			startReadData();
		}
	}

	//重写进度的显示
	@Override
	protected void updateProgress() {
		super.updateProgress();
	}

	//断开连接
	@Override
	protected void disconnectBLE() {
		// The model's own disconnect command is written before the base class disconnect runs.
		if ("TW776".equals(mDeviceModel)) {
			mWDKBTManager.writeCommand("1024010000");
		} else {
			mWDKBTManager.writeCommand("1A24010000");
		}
		super.disconnectBLE();
	}

	@Override
	protected void clear() {
		super.clear();
		// Resets per-session state on top of the base reset; clearing mAllValue stops a
		// half-received 0x3D reply from mixing into the next session.
		mCurrProgress = 0.0f;
		progressCount = 0;
		saveSignMark = 0;
		syncTime = "";
		isRecipeUpdated = false;
		mAllValue = null;
	}
	/************************************************校准计步器时间***********************************************************************************************/

	/**
	 * 校准计步器时间
	 */
	protected void startSYNCTime(String pedoTime, String syncTime) {
		// Falls back to the phone clock when the target time is null, empty or not 14 characters
		// long (yyyyMMddHHmmss).
		if (syncTime == null || "".equals(syncTime) || syncTime.length() != 14) {
			try {
				syncTime = DateUtil.getDateStr("yyyyMMddHHmmss", System.currentTimeMillis());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.syncTime = syncTime;
		// 到秒
		Date date1 = null;
		Date date2 = null;
		int timeHour = 0;
		int currHour = 0;
		try {
			date1 = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", pedoTime);
			timeHour = date1.getHours();
			date2 = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", syncTime);
			currHour = date2.getHours();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A difference of 45,000 ms triggers correction, while one of 20,000 ms ends the step
		// through message 11.
		long diffTime = (date1.getTime() - date2.getTime());
		if (Math.abs(diffTime) > (30 * 1000)) { // 相差超过30秒进行校时
			//TW533、TW776及新版本计步器按跨天、跨小时分别处理
			if ("TW533".equals(mDeviceModel)||"TW776".equals(mDeviceModel) || mPedometerDevice.getDeviceVersion() > 3) {
				if(!DateUtil.isSameDay(date2, date1)){
					mlog.info(TAG + "跨天...");
					saveSignMark = 3;
					if ("TW776".equals(mDeviceModel)){
						mWDKBTManager.writeCommand("1042010000");
					}else{
						mWDKBTManager.writeCommand("1A42010000");
					}
				}else if (timeHour != currHour) {
					mlog.info(TAG + "跨小时...");
					saveSignMark = 2;
					if ("TW776".equals(mDeviceModel)){
						mWDKBTManager.writeCommand("1042010000");
					}else{
						mWDKBTManager.writeCommand("1A42010000");
					}
				} else { // 不跨天，不跨小时，直接变更设备时间
					mlog.info(TAG + "不跨小时，直接变更设备时间...");
					saveSignMark = 1;
					String changeTimeString = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
					mWDKBTManager.writeCommand(changeTimeString);
				}
			}else{
				mlog.info(TAG + "直接变更设备时间");
				String changeTimeCmd = PedoUtil.changeDeviceTimeCmd(syncTime,mDeviceModel);
				mWDKBTManager.writeCommand(changeTimeCmd) ;
			}
		} else { // 时间一致，数据上传成功
			mlog.info(TAG + "时间一致，数据上传成功，结束");
			mHandler_TW.obtainMessage(11).sendToTarget();
		}
	}

	/************************************************同步计步器处方***********************************************************************************************/

	/**
	 * 同步计步器处方
	 */
	protected void startSYNCRecipe(RecipeOnPedo pedorecipe, RecipeLOEntity recipeResult) {
		int listSize;
		// A null list ends the recipe step: binding sync reports -1, otherwise time sync follows.
		ArrayList<RecipeL1Entity> listrecipe = recipeResult.getListrecipe();
		if (listrecipe != null) {
			listSize = listrecipe.size();
		} else {
			if (BleConstant.isBindingSynchrony) {
				Utils.sendSyncStep(-1);
			} else {
				PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
			}
			return;
		}
		// With one recipe, status "0" means it has not started, so the server is notified first
		// and its 1107 result writes it; any other status writes it straight away in mode 1.
		if (listSize == 1) { // 获取到1条处方
			if (recipeResult.getCurrentRecipeStatus().equals("0")) { // 未开始执行，验证后直接提醒客户端执行
				PHttpUtil.notifyServerRecipeSync(mContext, mHandler_TW, recipeResult, mPedometerDevice);
			} else { // 表示已经在执行过了，就写入设备
				writeRecipeIntoDevice(recipeResult, 1, pedorecipe);
			}
		} else if (listSize == 2) { // 获取到2条处方
			// With two recipes, binding sync writes the old one (state "1"), and a normal sync
			// asks the user in a popup.
			if (BleConstant.isBindingSynchrony) {
				//同步数据
				mlog.info(TAG + "数据同步中...只需要写入老处方");
				writeRecipeIntoDevice(recipeResult, -1, pedorecipe);
			} else {
				// 弹出页面，请求用户更新处方
				displaySyncRecipeDialog();
			}
		} else if (listSize == 0) {
			// 没有处方，按处方同步成功继续
			mHandler_TW.obtainMessage(14, 1, 1).sendToTarget();
		} else { // 其他
			// Three or more recipes are handled like a download failure.
			if (BleConstant.isBindingSynchrony) {
				Utils.sendSyncStep(-1);
			} else {
				PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
			}
		}
	}

	/**
	 * 同步处方到设备
	 *
	 * @param mode 1：获取到1条处方，直接写入; 2：用户确认后写入新处方;
	 *             -1：设备端应该写入老处方的信息; 其他值表示处方信息出错
	 */
	private void writeRecipeIntoDevice(RecipeLOEntity recipeResult, int mode, RecipeOnPedo pedorecipe) {
		RecipeL1Entity recipeObj;
		boolean isSameRecipe;// 将要发送的处方跟绑定设备的处方是否一致，一致则不需要发送处方到设备，用来减少处方复写次数
		// Each mode writes only when the chosen recipe differs in content from mRecipeOnPedo; a
		// match skips the Bluetooth write and moves straight to the next step. Mode 2 picks the
		// first entry with state "2", and mode -1 the first with state "1".
		if (mode == 1) { // 获取到1条处方
			recipeObj = recipeResult.getListrecipe().get(0);
			if (recipeObj != null) {
				isSameRecipe = PedoUtil.isSameRecipeByContent(recipeObj, pedorecipe);
				mlog.info(TAG + "isSameRecipe = " + isSameRecipe);
				if (!isSameRecipe) {// 处方不一致
					writeRecipeConfig(recipeObj);
				} else { // 处方一致，直接点亮更新按钮
					SimpleHUD.dismiss();
					//如果是绑定同步，再去同步计步器配置
					if (BleConstant.isBindingSynchrony) {
						Utils.sendSyncStep(2);
						PHttpUtil.downloadPedoConfig(mContext, mHandler_TW, mPedometerDevice);

					} else {
						// 数据同步，即同步时间
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
				}
			} else {
				SimpleHUD.dismiss();
				syncError();
			}
		} else if (mode == 2) { // 获取到2条处方
			for (int i = 0; i < recipeResult.getListrecipe().size(); i++) {
				recipeObj = recipeResult.getListrecipe().get(i);
				if (recipeObj.getState().equals("2")) {
					isSameRecipe = PedoUtil.isSameRecipeByContent(recipeObj, pedorecipe);
					mlog.info(TAG + "isSameRecipe = " + isSameRecipe);
					if (!isSameRecipe) {// 处方不一致下发处方给计步器
						writeRecipeConfig(recipeObj);
					} else { // 处方一致，直接点亮更新按钮
						SimpleHUD.dismiss();
						PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
					}
					break;
				}
			}
		} else if (mode == -1) {
			//绑定后如果同步处方，一定是获取到老处方
			for (int i = 0; i < recipeResult.getListrecipe().size(); i++) {
				recipeObj = recipeResult.getListrecipe().get(i);
				if (recipeObj.getState().equals("1")) {
					mlog.info(TAG + "绑定设备后同步老处方");
					isSameRecipe = PedoUtil.isSameRecipeByContent(recipeObj, pedorecipe);
					mlog.info(TAG + "isSameRecipe = " + isSameRecipe);
					if (!isSameRecipe) {// 处方不一致下发处方给计步器
						writeRecipeConfig(recipeObj);
					} else { // 处方一致，直接点亮更新按钮
						SimpleHUD.dismiss();
						mHandler_TW.obtainMessage(14, 1, 1).sendToTarget();
					}
					break;
				}
			}
		} else { // 其他情况
			SimpleHUD.dismiss();
			syncError();
		}
	}


	/**
	 * 处方同步出错后的处理：绑定同步时上报失败，否则同步时间
	 */
	private void syncError() {
		if (BleConstant.isBindingSynchrony) {
			Utils.sendSyncStep(-1);
		} else {
			PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
		}
	}

	/**
	 * 向计步器写入处方
	 */
	public void writeRecipeConfig(RecipeL1Entity recipeObj) {
		String cmdStr = "";
		// TW776 command text is split at 34, 68 and 102 into four parts ending at 132, with 500 ms
		// between writes, so it needs at least 132 characters. Other models split at 40, 80 and
		// 120, the last part taking the rest, with 50 ms gaps, and need at least 120.
		if("TW776".equals(mDeviceModel)){
			cmdStr = PedoUtil_TW776.compileRecipe2Cmd(recipeObj);
			if (cmdStr != null && !cmdStr.equals("")) {
				String[] cmds = {cmdStr.substring(0, 34), cmdStr.substring(34,
						68), cmdStr.substring(68, 102), cmdStr.substring(102,132)};
				writeRecipeConfig2Device(cmds, 500);
			} else {
				SimpleHUD.dismiss();
				syncError();
			}
		}else{
			cmdStr = PedoUtil.compileRecipeIntoCmd(recipeObj);
			if (cmdStr != null && !cmdStr.equals("")) {
				String[] cmds = {cmdStr.substring(0, 40), cmdStr.substring(40,
						80), cmdStr.substring(80, 120), cmdStr.substring(120)};
				writeRecipeConfig2Device(cmds, 50);
			} else {
				SimpleHUD.dismiss();
				syncError();
			}
		}

	}

	/**
	 * 分4条指令写入处方到设备，每条之间间隔millis毫秒
	 */
	private void writeRecipeConfig2Device(final String[] cmds, final long millis) {
		// Writes run on a new thread so the sleeps do not block the Handler thread. The first four
		// entries are sent, each followed by the pause, and no message reports completion back to
		// the Handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < 4; i++) {
					mWDKBTManager.writeCommand(cmds[i]);
					SystemClock.sleep(millis);
				}
			}
		}).start();
	}

	/**
	 * 显示同步处方的Dialog
	 */
	private void displaySyncRecipeDialog() {
		//绑定同步时不弹窗，直接通知服务器处方同步
		if (!BleConstant.isBindingSynchrony) {
			// The popup lists the tasks of the first recipe whose state is "2"; if none has it,
			// the popup gets an empty list.
			ArrayList<RecipeL2Entity> recipeDetail = new ArrayList<RecipeL2Entity>();
			int listSize = recipeResult.getListrecipe().size();
			RecipeL1Entity recipeObj;
			for (int i = 0; i < listSize; i++) {
				recipeObj = recipeResult.getListrecipe().get(i);
				if (recipeObj.getState().equals("2")) {
					recipeDetail = recipeObj.getListtask();
					break;
				}
			}
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
			PreUpdatePop updatePopup = new PreUpdatePop(mContext, listener, recipeDetail);
			WindowManager.LayoutParams lp = updatePopup.getWindow().getAttributes();
			lp.width = dm.widthPixels * 4 / 5;
			updatePopup.getWindow().setAttributes(lp);
			updatePopup.show();
		} else {
			// In binding sync no popup is shown; this path behaves like the popup's update button.
			isRecipeUpdated = true;
			PHttpUtil.notifyServerRecipeSync(mContext, mHandler_TW, recipeResult, mPedometerDevice);
		}
	}

}
