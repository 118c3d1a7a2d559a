/*
 * Drives one complete Bluetooth upload session with a pedometer-type device through the vendor
 * SDK, by chaining asynchronous callbacks. Each SDK callback in mWDKDeviceOperCallback issues the
 * next device read or write. Each network reply arrives in mHandler and starts the next request or
 * device operation. The sequence runs: connect, read the device's identity, state and settings,
 * query the server binding, push server settings to the device, read day, hour, recipe and
 * optional heart data, upload them, then sync recipes and finally the device clock. Session values
 * from the bind query (package ids, server time, timezone, recipe switch) are kept in fields
 * shared by both callback sets. The activity-level flag isUploading gates the click handling and
 * the re-query after binding.
 */
package com.lorrero.dascom.upload.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.RecipeData;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.upload.ble.BLEUploadActivity;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeSyncResult;
import com.lorrero.dascom.upload.ble.interfaces.OnTvClicklistener;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.ConstantUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.view.WarningDialog;
import com.lorrero.dascom.upload.otg.entity.DayData;
import com.lorrero.dascom.upload.otg.entity.HourData;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.upload.sdk.biz.BleUploadBiz;
import com.lorrero.dascom.upload.sdk.entity.HeartRateDataResp;
import com.lorrero.dascom.upload.sdk.entity.SHeartRateData;
import com.lorrero.dascom.upload.sdk.net.SDKHttpUtil;
import com.lorrero.dascom.upload.sdk.utils.SDKDataUtil;
import com.lorrero.dascom.upload.sdk.view.DeviceUpgradeDialog;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.view.login.Register2Activity;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Extends BLEUploadActivity, whose inherited views, dialogs and steps (mProgressBar, failedWork,
 * theFinalStep and others) are driven from here; it also implements the SDK's WDKFieldManager
 * interface.
 */
public class SDKBLEUploadActivity extends BLEUploadActivity implements View.OnClickListener, WDKFieldManager {

    private static final Logger mlog = Logger.getLogger(SDKBLEUploadActivity.class);
    private static final String TAG = "SDKBLEUploadActivity  ";
    /**
     * Set to this activity in init(); the handler casts it back to SDKBLEUploadActivity, so it
     * must be assigned before any message is handled.
     */
    private Context mSDKContext;
    /**
     * Preferences file "DeviceManager.p", keyed by device serial: it stores the last connect time
     * and battery percent.
     */
    private SharedPerferenceUtil mSpUtil;
    private WDKBTManager mWDKBTManager;
    public WDKDeviceOperation mWDKDeviceOper;
    /**
     * Runs the recipe-sync and time-sync steps and reports their network results back through
     * mHandler.
     */
    private BleUploadBiz mBleUploadBiz;

    /**
     * Server time and timezone come from a successful bind query; they are later used to set the
     * device clock in startSyncTime and modifyDeviceTime.
     */
    private String mServerTime;
    private int mServerTimezone;
    private int mServerStepWidth;
    private String mDeviceModel;
    private String mDeviceSerial;

    /**
     * Last package ids and upload time already held by the server; they are handed to the SDK via
     * passServerInfo so it can tell which records are new.
     */
    private int mLastDayPackageId;
    private int mLastHourPackageId;
    /**
     * Compared with WDKDataManager.mCurrHeartPackageId in onRecipeData to decide whether heart
     * data must be read and uploaded at all.
     */
    private int mLastHeartPackageId;
    private String mLastUploadTime;
    /**
     * Server-side recipe switch, kept as a string; modifyRecipeSwitch compares it with the device
     * value after turning that value into a string.
     */
    private String mServerRecipeSwitch;
    /**
     * Device user property map built from the bind query; an empty or null map makes
     * onModifyZhaosanMusi skip the property write.
     */
    private Map<String, Object> mUserProperty;

    /**
     * True from onConnectDevice until disconnectBLE or onDestroy; while false, onClick ignores
     * clicks and a finished binding does not re-run the bind query.
     */
    private boolean isUploading;

    // 收到此广播时，重新连接指定地址的心率设备
    public static final String ACTION_SCAN_HEART_METER = "action_scan_heart_meter";

    /**
     * What-codes 1 to 5 sent to mHandler; they must not collide with the network reply codes
     * (1101, 1102 and others) that the same handler switches on.
     */
    public static final int MSG_BETTERY_LOW = 1;
    public static final int MSG_THE_FINAL_STEP = 3;
    public static final int MSG_RESET_UI_STATE = 4;
    public static final int MSG_DEVICE_UPGRADE = 5;

    public LorreroApplication mApplication;
    public AppAction mAppAction;

    private R_BindQuer rBindQuer;

    /**
     * Recipe download result, kept so that the later sync step (1107), the second recipe write and
     * notifyServerRecipeSync can reuse it.
     */
    private RecipeLOEntity mRecipeLO;

    /**
     * 从设备读取到的数据
     */
    private ArrayList<DayData> mDayDataList = new ArrayList<DayData>();
    private ArrayList<HourData> mHourDataList = new ArrayList<HourData>();
    private ArrayList<RecipeData> mRecipeDataList = new ArrayList<RecipeData>();
    private ArrayList<SHeartRateData> mHeartDataList = new ArrayList<SHeartRateData>();

    /**
     * Reconnects to the device address carried in the broadcast, using the same reset, scan UUID
     * and connect order as getFromIntent.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                String action = intent.getAction();
                if (ACTION_SCAN_HEART_METER.equals(action)) {
                    mWDKBTManager.resetAll();
                    String deviceAddress = intent.getStringExtra("DeviceAddress");
                    mWDKBTManager.setScanUuid(ConstantUtil.UUID_DS_MEASUREMENT_HEART);
                    mWDKBTManager.createConnectionWithManager(deviceAddress);
                }
            }
        }
    };

    /**
     * Declared beside the handler because only the handler and the callbacks post it.
     */
    private static final int MSG_SHOW_UPLOAD_FOR_USER = 2;
    /**
     * 异步消息处理机制
     **/
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Every handled message first stops the SDK alert timer through removeCallbacks(); a
            // Runnable posted with postDelayed is run directly by Handler and never reaches this
            // callback.
            SDKBLEUploadActivity activity = (SDKBLEUploadActivity) mSDKContext;
            /**取消上一次该Activity 的所有异步挂起**/
            activity.removeCallbacks();

            switch (msg.what) {
                // Recipe download reply: result code "0000" starts recipe sync, while any other
                // result, or a null reply, falls through to time sync, so the device clock is
                // still set.
                case 1106:

                    mRecipeLO = (RecipeLOEntity) msg.obj;
                    mlog.info(TAG + "处方下载返回：mRecipeLO = " + String.valueOf(mRecipeLO));

                    mProgressBar.setProgress(99);

                    if (mRecipeLO != null && "0000".equals(mRecipeLO.getResultCode())) {
                        mlog.info(TAG + "开始同步处方...");
                        mBleUploadBiz.startSyncRecipe(mRecipeLO);
                    } else {
                        // 处方下载异常，也得同步时间
                        mlog.info(TAG + "处方下载返回异常，开始同步时间...");
                        mBleUploadBiz.startSyncTime(WDKDataManager.mDeviceTime, mServerTimezone, mServerTime);
                    }
                    break;
                // Recipe sync reply: on "0000" the recipe config is written starting with frame 2,
                // which onModifyRecipeConfig continues to frame 4; otherwise only the time is
                // synced.
                case 1107: {
                    RecipeSyncResult recipeSyncResult = (RecipeSyncResult) msg.obj;
                    mlog.info(TAG + "处方同步返回：recipeSyncResult = " + recipeSyncResult);
                    if (recipeSyncResult != null &&
                            "0000".equals(recipeSyncResult.getResultCode())) {
                        mlog.info(TAG + "开始写入第二只处方...");
                        mBleUploadBiz.startWriteRecipeConfig(mRecipeLO, 2);
                    } else {
                        mlog.info(TAG + "处方同步返回异常，开始同步时间...");
                        mBleUploadBiz.startSyncTime(WDKDataManager.mDeviceTime, mServerTimezone, mServerTime);
                    }
                }
                break;

                case MSG_SHOW_UPLOAD_FOR_USER:
                    showUploadForUser();
                    break;

                case MSG_THE_FINAL_STEP:
                    theFinalStep();
                    break;

                case MSG_RESET_UI_STATE:
                    resetUIState();
                    break;

                case MSG_DEVICE_UPGRADE:
                    getDeviceUpgradeInfo();
                    break;

                // Only stores and logs the reply to SDKHttpUtil.uploadstatus; the session is not
                // advanced here, because onModifyRecipeSwitch already posted
                // MSG_SHOW_UPLOAD_FOR_USER.
                case 1157:
                    rBindQuer = (R_BindQuer) msg.obj;
                    mlog.info(TAG + "更新server处方开关状态返回 rBindQuer = " + String.valueOf(rBindQuer));

                    break;

                // The warning dialog's buttons come back through onClick: negative resumes with
                // readDeviceTime, positive disconnects.
                case MSG_BETTERY_LOW:
                    mWarningDialog = new WarningDialog(SDKBLEUploadActivity.this, SDKBLEUploadActivity.this);
                    mWarningDialog.show();
                    break;

                // Bind query reply: "2001" opens registration to bind the device, "0000" starts
                // pushing server settings to the device, and any other code fails the upload.
                case 1101:
                    rBindQuer = (R_BindQuer) msg.obj;
                    mlog.info(TAG + "计步器绑定查询结果返回：rBindQuer = " + String.valueOf(rBindQuer));

                    mProgressBar.setProgress(3);

                    // Both nicknames are captured here and later compared in showUploadForUser to
                    // decide whether the data belongs to the logged-in user.
                    nickname_logined = LoginUser.getInstance(mSDKContext).getNickname();
                    try {
                        // The server nickname is Base64 text of GB2312 bytes; everything from the
                        // last "@" is cut, so a decoded "amy@xyz" becomes "amy".
                        nickname_unlogined = new String(Base64.decode(rBindQuer.getNickname(), Base64.DEFAULT), "gb2312");
                        // With no "@", lastIndexOf gives -1 and substring throws; the catch leaves
                        // nickname_unlogined as the full decoded string.
                        nickname_unlogined = nickname_unlogined.substring(0, nickname_unlogined.lastIndexOf("@"));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    if (rBindQuer != null) {
                        String resultCode = rBindQuer.getResultCode().trim();
                        // Sets the shared Config.isNeedBindBleJBQ flag; the result comes back in
                        // onActivityResult with BIND_REQUEST_CODE.
                        if ("2001".equals(resultCode)) {
                            //无绑定关系
                            mlog.info(TAG + "无绑定关系，开始进行绑定...");
                            Config.isNeedBindBleJBQ = true;
                            Intent intent = new Intent(SDKBLEUploadActivity.this, Register2Activity.class);
                            intent.putExtra("fromActivity", SDKBLEUploadActivity.class.getSimpleName());
                            startActivityForResult(intent, ConstantUtil.BIND_REQUEST_CODE);
                        } else if ("0000".equals(resultCode)) {
                            /**已有绑定关系，开始进行朝三暮四同步**/
                            mlog.info(TAG + "已有绑定关系，开始进行朝三暮四同步...");
                            // Order matters: parseBindQuery must fill the server fields before
                            // passServerInfo and passValues read them.
                            mProgressBar.setProgress(1);
                            updateUI();
                            parseBindQuery(rBindQuer);
                            mUserProperty = parseUserProperty(rBindQuer);
                            mWDKDeviceOper.passServerInfo(mLastUploadTime, mLastDayPackageId, mLastHourPackageId, mLastHeartPackageId, -1);
                            mBleUploadBiz.passValues(mWDKDeviceOper, mRecipeUpdateClickListener, mServerTimezone, mServerTime);
                            // The reply comes back as 1108 and carries the morning/evening
                            // step-goal settings.
                            SDKHttpUtil.downloadPedoConfig(mSDKContext, mHandler);
                        } else {
                            mlog.info(TAG + "绑定查询异常！");
                            failedWork("数据上传失败");
                        }
                    } else {
                        mlog.info(TAG + "绑定查询失败！");
                        failedWork("数据上传失败");
                    }
                    break;

                // Day/hour/recipe upload reply: on "0000" it marks the step data as stale,
                // extracts the user name after "@" in the returned URL and requests the recipe
                // download.
                case 1102:
                    rBindQuer = (R_BindQuer) msg.obj;
                    mlog.info(TAG + "数据上传返回：rBindQuer = " + String.valueOf(rBindQuer));
                    mProgressBar.setProgress(98);
                    if (rBindQuer != null) {
                        String resultCode = rBindQuer.getResultCode();
                        if (rBindQuer != null && "0000".equals(resultCode)) {
                            userNameUrl = rBindQuer.getUrl();
                            ConfigS.isNeedUpdateData = true;
                            try {
                                // For "name@user" this yields "user"; a URL without "@" throws
                                // ArrayIndexOutOfBoundsException, which is caught, leaving
                                // uploadedUserName unchanged.
                                uploadedUserName = userNameUrl.split("@")[1].toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SDKHttpUtil.downloadRecipePedo(mSDKContext, mHandler);
                        } else {
                            // 天、小时数据上传异常
                            mlog.info(TAG + "天、小时数据上传异常！");
                            failedWork("数据上传失败");
                        }
                    } else {
                        // 天、小时数据上传异常
                        mlog.info(TAG + "天、小时数据上传异常！");
                        failedWork("数据上传失败");
                    }
                    break;

                // Morning/evening settings reply. Progress is set to 4 before the SDK derives its
                // per-step progress increment from it, so later onUpdateProgress values build on
                // 4.
                case 1108:
                    R_PedDataSync rSyncResult = (R_PedDataSync) msg.obj;
                    mlog.info(TAG + "朝三暮四返回：rSyncResult = " + String.valueOf(rSyncResult));
                    mProgressBar.setProgress(4);
                    mWDKDeviceOper.calculatePerProgressValue();
                    mWDKDeviceOper.passProgressValue(mProgressBar.getProgress());
                    if (rSyncResult != null) {
                        String resultCode = rSyncResult.getResultCode().trim();
                        if ("0000".equals(resultCode)) {
                            // 朝三暮四参数返回成功
                            mWDKDeviceOper.modifyZhaosanMusi(parseZhaosanMusi(rSyncResult));
                        } else {
                            mlog.info(TAG + "朝三暮四参数返异常！");
                            // On failure the settings write is skipped and the flow jumps straight
                            // to the ownership check and day data read.
                            showUploadForUser();
                        }
                    } else {
                        // 朝三暮四参数返异常
                        mlog.info(TAG + "朝三暮四参数返异常！");
                        showUploadForUser();
                    }
                    break;

                // Heart data upload reply: the result is only logged, and the main upload proceeds
                // whether or not it succeeded.
                case 1201:
                    HeartRateDataResp heartResp = (HeartRateDataResp) msg.obj;
                    mlog.info(TAG + "心率上传返回：resultCode = " + heartResp);
                    uploadData();
                    break;
                default:
                    break;
            }
            // Returning false lets Handler also call its own handleMessage, which is a no-op for
            // this plain Handler.
            return false;
        }
    });

    /**
     * Bluetooth-level events: a timeout or a disconnect with code 0 posts a UI reset, and
     * onStartRead starts the SDK's device conversation.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        // 连接超时
        @Override
        public void onConnectTimeout() {
            mHandler.obtainMessage(MSG_RESET_UI_STATE).sendToTarget();
        }

        // 开始读取蓝牙数据
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            // Clearing first drops any state left by an earlier session before connectDevice
            // starts the read chain.
            mWDKDeviceOper.clear();
            mWDKDeviceOper.connectDevice();
        }

        // 连接断开
        public void onDisconnect(int code) {
            // Disconnects and resets on every disconnect code; only code 0 also resets the UI
            // state.
            disconnectBLE();
            if (code == 0) {
                mHandler.obtainMessage(MSG_RESET_UI_STATE).sendToTarget();
            }
        }
    };

    /**
     * Each device response here triggers exactly one next request, forming the chain: type/model →
     * serial → version → state → time → user property → zhaosanmusi → recipe config → recipe
     * switch → package id → bind query.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        @Override
        public void onConnectDevice(int result) {
            isUploading = true;
            // Also sets the shared SensorShakeUtil.mConnected flag, which other code can read.
            SensorShakeUtil.mConnected = true;
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int type, String model) {
            mDeviceModel = model;
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDayData(List<Map<String, Object>> listDayMap) {
            // Lists are cleared on each read so that a repeated session does not append to old
            // records; an empty read is replaced by one default record and so never leaves the
            // list empty.
            mDayDataList.clear();
            if (listDayMap != null && listDayMap.size() != 0) {
                mDayDataList.addAll(SDKDataUtil.packDayData(listDayMap));
            } else {
                addDefaultDayData();
            }
            // Sorting relies on DayData's natural ordering.
            Collections.sort(mDayDataList);// 获取的数据排序

            // SystemClock.sleep blocks the calling thread for 500 ms before the next zone read is
            // issued.
            SystemClock.sleep(500);
            mWDKDeviceOper.readHourDataByZone();

        }

        /**
         * 读取小时数据响应
         **/
        @Override
        public void onHourData(Map<String, List<Map<String, Object>>> mapHourMap) {
            mHourDataList.clear();
            if (mapHourMap != null && mapHourMap.size() != 0) {
                mHourDataList.addAll(SDKDataUtil.packHourData(mapHourMap));
            } else {
                addDefaultHourData();
            }
            Collections.sort(mHourDataList);// 获取的数据排序

            SystemClock.sleep(500);
            mWDKDeviceOper.readRecipeDataByZone();
        }

        /**
         * 读取处方数据响应
         **/
        @Override
        public void onRecipeData(List<Map<String, Object>> listRecipeData) {
            // Unlike day and hour data, the recipe list is sorted only when real records were
            // read; the single default record needs no sort.
            mRecipeDataList.clear();
            if (listRecipeData != null && listRecipeData.size() != 0) {
                mRecipeDataList.addAll(SDKDataUtil.packRecipeData(listRecipeData));
                Collections.sort(mRecipeDataList);// 获取的数据排序
            } else {
                addDefaultRecipeData();
            }
            // Equal ids mean the server already holds the latest heart package, so heart data is
            // skipped: server 12 and device 12 upload now, while server 10 and device 12 read
            // heart data first and upload from the 1201 reply.
            if (mLastHeartPackageId == WDKDataManager.mCurrHeartPackageId) {
                uploadData();
            } else {
                SystemClock.sleep(500);
                mWDKDeviceOper.readHeartDataByZone();
            }


        }

        /**
         * 保存数据响应
         **/
        @Override
        public void onSaveData(int type, int saveResult) {
            // Chains the saves in the order day → recipe → hour, then sets the device clock;
            // saveResult is logged but does not change the path.
            if (type == WDKEnumManger.SaveDataType.SAVE_DAY_DATA.getValue()) {
                mlog.info(TAG + "保存天数据：saveResult = " + saveResult);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA);
            } else if (type == WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA.getValue()) {
                mlog.info(TAG + "保存处方数据：saveResult = " + saveResult);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
            } else if (type == WDKEnumManger.SaveDataType.SAVE_HOUR_DATA.getValue()) {
                mlog.info(TAG + "保存小时数据：saveResult = " + saveResult);
                mWDKDeviceOper.modifyDeviceTime(mServerTimezone, mServerTime);
            }
        }

        @Override
        public void onDeviceSerial(String serial) {
            // The connect time is stored in local time under "<serial>_connectTime" before the
            // serial is kept for later steps.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currTime = df.format(System.currentTimeMillis());
            mSpUtil.setParam(serial + "_connectTime", currTime);
            mDeviceSerial = serial;
            mWDKDeviceOper.readDeviceVersion();
        }

        /**
         * 更改时间响应
         **/
        @Override
        public void onModifyDeviceTime(int result) {
            // Clock write is the last device step; the rest runs on the main thread through
            // MSG_THE_FINAL_STEP.
            mHandler.obtainMessage(MSG_THE_FINAL_STEP).sendToTarget();
        }

        @Override
        public void onDeviceVersion(String version) {
            // The upgrade check runs on the handler in parallel with the device reading its state.
            mHandler.obtainMessage(MSG_DEVICE_UPGRADE).sendToTarget();
            mWDKDeviceOper.readDeviceState();
        }

        @Override
        public void onCurrPackageId(Map<String, Object> currPackageIdMap) {
            // 发起绑定查询网络请求
            mProgressBar.setProgress(2);
            // Progress 2 marks the start of the network phase, and the reply arrives in the
            // handler as 1101.
            SDKHttpUtil.bindUserQueryTW(mSDKContext, mHandler);
        }

        @Override
        public void onDeviceState(Map<String, Object> stateMap) {
            // Battery percent is stored under "<serial>_batteryPercent"; a battery level of
            // exactly 4 pauses the chain at the warning dialog instead of reading the time.
            mSpUtil.setParam(mDeviceSerial + "_batteryPercent", stateMap.get("batteryPercent").toString());
            int batteryLevel = (Integer) stateMap.get("batteryLevel");
            if (batteryLevel == 4) {
                mHandler.obtainMessage(MSG_BETTERY_LOW).sendToTarget();
            } else {
                // 开始读取时间
                mWDKDeviceOper.readDeviceTime();
            }
        }

        @Override
        public void onDeviceTime(String deviceTime) {
            // 设备时间已读取，读取用户属性
            mWDKDeviceOper.readUserProperty();
        }

        @Override
        public void onUserProperty(Map<String, Object> propertyMap) {
            // Reads are done on the pedometer channel; the values read here are not used, and each
            // step only triggers the next read.
            mWDKDeviceOper.readZhaosanMusi(WDKEnumManger.DeviceType.PEDO);
        }

        @Override
        public void onModifyUserProperty(int result) {
            // Reached only when mUserProperty was written; the empty-map path in
            // onModifyZhaosanMusi calls modifyRecipeSwitch directly.
            modifyRecipeSwitch();
        }

        @Override
        public void onZhaosanMusi(Map<String, Object> zhaosanmusiMap) {
            mWDKDeviceOper.readRecipeConfig(WDKEnumManger.DeviceType.PEDO);
        }

        @Override
        public void onModifyZhaosanMusi(int result) {
            if (mUserProperty != null && mUserProperty.size() > 0) {
                mWDKDeviceOper.modifyUserProperty(mUserProperty);
            } else {
                modifyRecipeSwitch();
            }
        }

        @Override
        public void onRecipeConfig(Map<String, Object> recipeConfigMap) {
            mWDKDeviceOper.readRecipeSwitch(WDKEnumManger.DeviceType.PEDO);
        }

        @Override
        public void onModifyRecipeConfig(WDKEnumManger.RecipeConfigFrame whichFrame, int result) {
            // Each acknowledged frame triggers the next frame built from the server recipe config,
            // from frame 2 through frame 4; after frame 4 the device clock is synced.
            switch (whichFrame) {
                case FRAME_1:
                    mWDKDeviceOper.modifyRecipeConfig(
                            WDKEnumManger.RecipeConfigFrame.FRAME_2, SDKDataUtil.getRecipeConfig_2(mBleUploadBiz.getServerRecipeConfig()));
                    break;
                case FRAME_2:
                    mWDKDeviceOper.modifyRecipeConfig(
                            WDKEnumManger.RecipeConfigFrame.FRAME_3, SDKDataUtil.getRecipeConfig_3(mBleUploadBiz.getServerRecipeConfig()));
                    break;
                case FRAME_3:
                    mWDKDeviceOper.modifyRecipeConfig(
                            WDKEnumManger.RecipeConfigFrame.FRAME_4, SDKDataUtil.getRecipeConfig_4(mBleUploadBiz.getServerRecipeConfig()));
                    break;
                case FRAME_4:
                    mBleUploadBiz.startSyncTime(WDKDataManager.mDeviceTime, mServerTimezone, mServerTime);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onRecipeSwitch(int isOn) {
            mWDKDeviceOper.readCurrPackageId();
        }

        @Override
        public void onModifyRecipeSwitch(int result) {
            // Reports the new switch state to the server (reply 1157) and moves on to the
            // ownership check without waiting for it.
            SDKHttpUtil.uploadstatus(mSDKContext, mHandler, mServerRecipeSwitch);
            mHandler.obtainMessage(MSG_SHOW_UPLOAD_FOR_USER).sendToTarget();

        }

        @Override
        public void onOvertimeAlert() {
            // Timeout from the SDK alert timer: the user is told, the link is dropped and the UI
            // reset directly on the calling thread.
            ToastUtil.showToastCentre(mSDKContext, mSDKContext.getString(R.string.timer_alert));
            disconnectBLE();
            resetUIState();
        }

        @Override
        public void onHeartData(List<Map<String, Object>> listHeartMap) {
            // Heart records are sorted and uploaded together with the device's current heart
            // package id; the reply arrives as 1201.
            mHeartDataList.clear();
            mHeartDataList.addAll(SDKDataUtil.packHeartData(listHeartMap));
            Collections.sort(mHeartDataList);// 获取的数据排序
            SDKHttpUtil.uploadHeartRateData(mSDKContext, mHandler, mHeartDataList,
                    WDKDataManager.mCurrHeartPackageId);
        }

        @Override
        public void onUpdateProgress(int progress) {
            mProgressBar.setProgress(progress);
        }
    };

    /**
     * Handed to BleUploadBiz via passValues: update asks the server to sync the downloaded recipe,
     * and cancel skips it and only syncs the time.
     */
    private OnTvClicklistener mRecipeUpdateClickListener = new OnTvClicklistener() {

        @Override
        public void update() {
            SDKHttpUtil.notifyServerRecipeSync(mSDKContext, mHandler, mRecipeLO);
        }

        @Override
        public void cancel() {
            mBleUploadBiz.startSyncTime(WDKDataManager.mDeviceTime, mServerTimezone, mServerTime);
        }
    };

    /**
     * Switches the screen from scanning to the upload progress layout.
     */
    private void updateUI() {
        tvContent.setText("已连接设备");
        tvProIndecator.setText("上传中...");
        tvContentDesc.setVisibility(View.INVISIBLE);
        lvProIndecator.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        lv_BLE_Scan.setVisibility(View.GONE);
    }

    /**
     * Copies the session values out of a successful bind query; timezone and heart rate id arrive
     * as strings and must parse as integers, or parseInt throws.
     */
    private void parseBindQuery(R_BindQuer rBindQuer) {
        mServerTime = rBindQuer.getServertime();
        mServerStepWidth = rBindQuer.getStepwith();
        mServerTimezone = Integer.parseInt(rBindQuer.getTimezone());

        mLastDayPackageId = rBindQuer.getLastdayid();
        mLastHourPackageId = rBindQuer.getLasthourid();
        mLastHeartPackageId = Integer.parseInt(rBindQuer.getLastheartrateid());
        mLastUploadTime = rBindQuer.getLastuploadTime();

        mServerRecipeSwitch = rBindQuer.getClientrecipeStatus();
    }

    /**
     * Builds the device user property map: weight, step width and goal from the server, and birth
     * year, month and day from the logged-in user's birthday.
     */
    private Map<String, Object> parseUserProperty(R_BindQuer rBindQuer) {
        // LinkedHashMap keeps the insertion order of the keys passed to modifyUserProperty.
        Map<String, Object> userPropertyMap = new LinkedHashMap<String, Object>();
        userPropertyMap.put("weight", (int) rBindQuer.getWeight());
        userPropertyMap.put("stepWidth", rBindQuer.getStepwith());
        userPropertyMap.put("goalStepNum", rBindQuer.getGoalStepNum());

        int birthDay = LoginUser.getInstance(mSDKContext).getBirthday();
        // The birthday is in seconds and is widened to long before multiplying, because any value
        // above 2,147,483 seconds times 1000 would overflow int.
        long birthDayTime = (long) birthDay * 1000;
        String dateStr = DateUtils.formatDate("yyyy-MM-dd", birthDayTime);
        if (!TextUtils.isEmpty(dateStr)) {
            // The "yyyy-MM-dd" text splits into exactly three numeric parts; if formatDate returns
            // an empty string, the birth fields are left out.
            String[] dateArr = dateStr.split("-");
            int currentYear = Integer.parseInt(dateArr[0]);
            int currentMonth = Integer.parseInt(dateArr[1]);
            int currentDay = Integer.parseInt(dateArr[2]);
            userPropertyMap.put("birthYear", currentYear);
            userPropertyMap.put("birthMonth", currentMonth);
            userPropertyMap.put("birthDay", currentDay);
        }

        return userPropertyMap;
    }

    /**
     * Maps the server's morning and evening windows and step goals onto the SDK's zhaosan and musi
     * keys in a fixed order.
     */
    private Map<String, Object> parseZhaosanMusi(R_PedDataSync rSyncResult) {
        Map<String, Object> zhaosanmusiMap = new LinkedHashMap<String, Object>();
        zhaosanmusiMap.put("zhaosanStartTime", rSyncResult.getMorningBegin());
        zhaosanmusiMap.put("zhaosanEndTime", rSyncResult.getMorningEnd());
        zhaosanmusiMap.put("zhaosanGoalStepNum", rSyncResult.getMorningStepNum());
        zhaosanmusiMap.put("musiStartTime", rSyncResult.getEveningBegin());
        zhaosanmusiMap.put("musiEndTime", rSyncResult.getEveningEnd());
        zhaosanmusiMap.put("musiGoalStepNum", rSyncResult.getEveningStepNum());

        return zhaosanmusiMap;
    }

    /**
     * Reads day data directly only when both nicknames are non-null and equal; a missing nickname
     * or a mismatch asks the user whether to upload for someone else.
     */
    private void showUploadForUser() {
        if (nickname_logined != null && nickname_unlogined != null && nickname_logined.equals(nickname_unlogined)) {
            // 客户端登录用户和绑定查询返回用户一致
            mlog.info(TAG + "客户端登录用户昵称 和 绑定查询返回用户昵称一致，直接开始读取天数据...");
            mWDKDeviceOper.readDayDataByZone();
        } else {
            mlog.info(TAG + "客户端登录用户昵称 和 绑定查询返回用户昵称不一致，弹框提醒是否为他人上传数据...");
            displayUpdialogForOtherUser(SDKBLEUploadActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册广播接收器
        initBroadcast();
        // init() must run before initLorreroSDK and getFromIntent, because they use mSDKContext
        // and mHandler.
        init();
        initLorreroSDK();
        getFromIntent();
    }

    /**
     * The receiver is unregistered in onDestroy, so each registration must be paired with that
     * call.
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SDKBLEUploadActivity.ACTION_SCAN_HEART_METER);
        registerReceiver(mBroadcastReceiver, filter);
    }

    private void init() {
        mSDKContext = this;
        // Creates BleUploadBiz with mHandler, so its replies share the same dispatcher.
        mSpUtil = new SharedPerferenceUtil(mSDKContext, "DeviceManager.p");
        mBleUploadBiz = new BleUploadBiz(mSDKContext, mHandler);

        mApplication = (LorreroApplication) mSDKContext.getApplicationContext();
        mAppAction = mApplication.getAppAction();
    }

    /**
     * Gets the SDK's shared operation instance and its Bluetooth manager, then attaches this
     * activity's callbacks; the manager is set up for the upload purpose.
     */
    private void initLorreroSDK() {
        mlog.info(TAG + "初始化sdk...");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(SDKBLEUploadActivity.this);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(SDKBLEUploadActivity.this, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * Connects immediately only when the launching intent carries "SDKShakeBLE" with that same
     * value; otherwise the activity waits for the ACTION_SCAN_HEART_METER broadcast.
     */
    private void getFromIntent() {
        Intent intent = getIntent();
        String shakeBLE = intent.getStringExtra("SDKShakeBLE");
        String deviceAddress = intent.getStringExtra("DeviceAddress");
        if (shakeBLE != null && "SDKShakeBLE".equals(shakeBLE)) {
            mWDKBTManager.resetAll();
            initScanState(false, "正在识别设备...");
            mWDKBTManager.setScanUuid(ConstantUtil.UUID_DS_MEASUREMENT_HEART);
            mWDKBTManager.createConnectionWithManager(deviceAddress);
        }
    }

    /**
     * The base class handles the click first; the upload-specific buttons react only while
     * isUploading is true.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isUploading) {
            switch (v.getId()) {
                case R.id.back:

                    mlog.info(TAG + "点击了左上角返回箭头...");
                    // Disconnects only while the disconnect layout is hidden.
                    if (lvDisconnect.getVisibility() == View.GONE) {
                        disconnectBLE();
                    }

                    break;
                // Continues the chain that onDeviceState paused at low battery by issuing the time
                // read it skipped.
                case R.id.waring_dialog_negative:
                    mWarningDialog.dismiss();
                    mWDKDeviceOper.readDeviceTime();
                    break;
                case R.id.waring_dialog_positive:
                    mWarningDialog.dismiss();
                    disconnectBLE();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a finished binding the device is saved locally, an "update_heart_ui" event is
        // posted on EventBus, and the bind query is repeated if the session is still live; a
        // cancelled binding ends the session.
        if (requestCode == ConstantUtil.BIND_REQUEST_CODE && resultCode == Register2Activity.RESULT_BIND_DONE) {// 完成绑定流程
            BLEPedoUtil.savePedoDevice(mSDKContext, mDeviceModel, mDeviceSerial);
            EventBus.getDefault().post("update_heart_ui");
            if (isUploading) {
                SDKHttpUtil.bindUserQueryTW(mSDKContext, mHandler);
            }
        } else if (requestCode == ConstantUtil.BIND_REQUEST_CODE && resultCode == Register2Activity.RESULT_BIND_CANCEL) {
            disconnectBLE();
        } else if (requestCode == 1 && resultCode == 32) {
            initBroadcast();
            init();
            initLorreroSDK();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The hardware back key follows the same disconnect rule as the on-screen back arrow, then
     * defers to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mlog.info(TAG + "点击了手机返回键...");
            if (lvDisconnect.getVisibility() == View.GONE) {
                disconnectBLE();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the SDK alert timer before leaving, so it cannot fire after the page changes.
     */
    protected void goStepPage() {
        removeCallbacks();
        super.goStepPage();
    }

    /**
     * Stops the SDK alert timer before the base class shows the failure.
     */
    protected void failedWork(String toastContent) {
        removeCallbacks();
        super.failedWork(toastContent);
    }

    /**
     * Tears down the SDK link and state at once, but delays the manager reset by 300 ms on the
     * handler; isUploading is cleared immediately.
     */
    public void disconnectBLE() {
        super.disconnectBLE();
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.disconnect();
            mWDKDeviceOper.clear();
        }
        if (mWDKBTManager != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 300);
        }
        isUploading = false;
    }

    /**
     * Stops the SDK alert timer; it is called on every handler message and on leaving, failing or
     * destroying the activity.
     */
    private void removeCallbacks() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.stopAlertTimer();
        }
    }

    /**
     * Unregisters the receiver added in initBroadcast and empties the day, hour and recipe lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        removeCallbacks();
        mDayDataList.clear();
        mHourDataList.clear();
        mRecipeDataList.clear();
        isUploading = false;
    }

    /**
     * 手环仅修改时间，未产生数据情况下，则手动生成一天默认数据
     */
    private void addDefaultDayData() {
        // Placeholder day record with zero activity, a 60 weight, a 70 step width and a 10000
        // goal, used so the upload list is never empty.
        DayData dayData = new DayData();
        dayData.setWeight(60);
        dayData.setStepWidth(70);
        dayData.setGoalStepNum(10000);

        dayData.setStepNumber(0);
        dayData.setFatConsumed(0.0);
        dayData.setWalkDistance(0);
        dayData.setWalkTime(0);
        dayData.setCalorieConsumed(0.0);
        dayData.setExerciseAmount(0.0);
        dayData.setFaststepnum(0);
        dayData.setRemaineffectiveSteps(0);
        dayData.setZmstatus("0,0");
        dayData.setWalkdate("20180101");

        mDayDataList.add(dayData);
    }

    /**
     * 手环仅修改时间，未产生数据情况下，则手动生成一小时默认数据
     */
    private void addDefaultHourData() {
        // Placeholder hour record built for the current device model, with only its date set.
        HourData hourData = new HourData(WDKDataManager.mDeviceModel);
        hourData.setWalkdate("20180101");
        mHourDataList.add(hourData);
    }

    /**
     * 手环仅修改时间，未产生数据情况下，则手动生成一条默认处方数据
     */
    private void addDefaultRecipeData() {
        // Placeholder recipe record with its number set to 9999, used when the device returned no
        // recipe data.
        RecipeData recipeData = new RecipeData();
        recipeData.setRecipenumber(9999);
        recipeData.setWalkdate("20180101");
        mRecipeDataList.add(recipeData);
    }

    /**
     * Writes the server's recipe switch to the device only when they differ; for example, device 1
     * and server "0" write 0, while equal values go straight to the ownership check.
     */
    private void modifyRecipeSwitch() {
        int deviceSwitch = WDKDataManager.mRecipeSwitch;
        String currDeviceSwitch = deviceSwitch + "";
        if (!currDeviceSwitch.equals(mServerRecipeSwitch)) {
            mlog.info(TAG + "设备处方开关 和 绑定查询返回处方开关不一致，开始修改设备处方开关...");
            mWDKDeviceOper.modifyRecipeSwitch(Integer.parseInt(mServerRecipeSwitch));
        } else {
            mlog.info(TAG + "设备处方开关 和 绑定查询返回处方开一致，开始读取天数据...");
            mHandler.obtainMessage(MSG_SHOW_UPLOAD_FOR_USER).sendToTarget();
        }
    }

    /**
     * 上传操作
     */
    private void uploadData() {
        // Bundles the day, hour and recipe lists for one upload; the reply arrives as 1102, and
        // heart data is sent separately beforehand.
        UploadData allData = new UploadData();

        allData.setListday(mDayDataList);
        allData.setListhour(mHourDataList);
        allData.setListRecipeData(mRecipeDataList);

        SDKHttpUtil.uploadData(mSDKContext, mHandler, allData);
    }


    /**
     * Requests upgrade info for the current device model and version; the response is only stored,
     * for showDeviceUpgradeDialog to read.
     */
    private void getDeviceUpgradeInfo() {
        Map<String, Object> argsMap = new HashMap<String, Object>();
        argsMap.put("userid", HomeUtil.getUserid(mSDKContext));
        argsMap.put("deviceType", WDKDataManager.mDeviceModel);
        argsMap.put("deviceVersion", WDKDataManager.mDeviceVersion);

        mAppAction.getDeviceUpgradeInfo(new CallBack<DeviceUpgradeInfoResponse>(mSDKContext) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogHelper.d(TAG, "getDeviceUpgradeInfo error = " + e.getMessage());
            }

            @Override
            public void onNext(DeviceUpgradeInfoResponse deviceUpgradeInfoResp) {
                super.onNext(deviceUpgradeInfoResp);
                String json = JsonUtil.GsonString(deviceUpgradeInfoResp);
                LogHelper.d(TAG, "json = " + json);

                // Stored in the inherited field that showDeviceUpgradeDialog reads.
                mDeviceUpgradeInfoResp = deviceUpgradeInfoResp;
            }

        }, argsMap);
    }

    /**
     * Needs mDeviceUpgradeInfoResp to have been set by getDeviceUpgradeInfo's onNext before it is
     * called.
     */
    @Override
    protected void showDeviceUpgradeDialog() {
        super.showDeviceUpgradeDialog();
        DeviceUpgradeDialog deviceUpgradeDialog = new DeviceUpgradeDialog(mSDKContext, R.style.commonDialog_style,
                "(" + mDeviceUpgradeInfoResp.getDeviceVersion() + ")",
                mDeviceUpgradeInfoResp.getContent(), mDeviceUpgradeInfoResp.getUrl());
        deviceUpgradeDialog.show();
    }

    /**
     * Public entry that resets the inherited timer UI state.
     */
    public void continueTimeCount() {
        resetTWUIState();
    }

}
