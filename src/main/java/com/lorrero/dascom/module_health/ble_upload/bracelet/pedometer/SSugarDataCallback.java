/*
 * Runs one glucose-meter session: it renames the device if its name does not match its serial,
 * then asks the server whether the meter is bound to the logged-in user, falling back to local
 * bind info when that query fails or returns an unexpected code. If the meter is bound, it
 * requests stored readings according to the model. Readings that arrive in onGlucoseData are
 * packed and uploaded. The upload reply starts a server time sync, which may set the device clock,
 * and every path ends in message 64, which closes the session in the fragment. The fields
 * mIsUploadFail, mGlucoseList and mUploadGlucoseList carry state across these callbacks.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LastUploadTimeUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SDataSWUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpSWUtil;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.fragment.BleSugarUploadV1Fragment;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 血糖数据回调的处理
 */

public class SSugarDataCallback extends SdkDataCallback {
    private static final String TAG = SSugarDataCallback.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(SdkDataCallback.class);
    /**
     * Record time of the placeholder reading that is uploaded when packing yields nothing;
     * uploadDataFail also uses it as a lower bound, and it has the same "yyyyMMdd HH:mm:ss" layout
     * as the dates it is compared with as strings.
     */
    private static final String DEFAULT_RECORD_TIME = "20200403 14:00:00";
    /**
     * Server clock in milliseconds, taken from nowdate (seconds) times 1000 in message 1117; it
     * keeps its previous value, initially 0, if nowdate does not parse.
     */
    private long mServerMillis;
    private int mServerZone;
    /**
     * Allowed clock drift; onDeviceTime compares it with a difference in seconds, not
     * milliseconds.
     */
    private int mSplitMills;
    /**
     * Raw device readings; each onGlucoseData call appends to it and only the constructor clears
     * it, so every upload packs the whole accumulated list.
     */
    private List<Map<String, Object>> mGlucoseList = new ArrayList<>();
    /**
     * Timezone text from the bind query; after an upload it is parsed as an int for the time sync,
     * and an empty value counts as 0.
     */
    private String mBindTimeZone;
    /**
     * The list last sent to the server; uploadDataFail reuses it to cache, filter and display
     * records.
     */
    private List<GlucoseData> mUploadGlucoseList = new ArrayList<>();
    /**
     * Set only by uploadDataFail; while true, the time-related paths do not send message 64 and
     * the completion step skips the success UI.
     */
    private boolean mIsUploadFail = false;

    public SSugarDataCallback(Context context, BleUploadFragment fragment) {
        super(context, fragment);
        mGlucoseList.clear();
        mIsUploadFail = false;
    }

    @Override
    public void onModifyDeviceNameConfig(int errorCode) {
        // New name is hex characters 16–17 of the serial plus everything from index 26 on, so the
        // hex string must be at least 26 characters long; a 32-character string gives a 2 + 6 = 8
        // character name.
        String deviceName = mSerialHexStr.substring(16, 18) + mSerialHexStr.substring(26);
        String commandContent = PedoUtil.getChangeDeviceNameCmd(deviceName, "DS");
        mWDKBTManager.writeCommand(commandContent);
    }

    @Override
    public void onModifyDeviceName(int errorCode) {
        // Leaves config mode before the bind query so that later commands go out in normal mode;
        // handleMessage treats message 1113 as this query's result.
        mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
        SHttpSWUtil.sugarBindQuery(mSHandler, mContext);
    }

    /**
     * 血糖绑定查询
     */
    public void querySugarBind() {
        SHttpSWUtil.sugarBindQuery(mSHandler, mContext);
    }

    @Override
    protected void changeDeviceName() {
        super.changeDeviceName();
        mSerialHexStr = WDKTool.byte2HexStr_2(WDKDataManager.mDeviceSerialBytes);
        // A mismatch switches the link to config mode and writes the config command; the device's
        // answer comes back through onModifyDeviceNameConfig, which writes the rename, and the
        // bind query follows only after onModifyDeviceName.
        if (!TextUtils.isEmpty(mSerialHexStr) && isNeedChangeDeviceName(WDKEnumManger.DeviceSign.SW, mSerialHexStr)) {
            mlog.info(TAG + "序列号与设备名称不一致，变更设备名");
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
            mWDKBTManager.writeCommand("1A010000");
        } else {
            mlog.info(TAG + "序列号与设备名称一致，不用变更设备名，直接走下一步");
            SHttpSWUtil.sugarBindQuery(mSHandler, mContext);
        }
    }

    /**
     * 接收到血糖数据
     */
    @Override
    public void onGlucoseData(List<Map<String, Object>> mapList) {
        /**一开始将是否上传失败字段改为false*/
        mIsUploadFail = false;
        mGlucoseList.addAll(mapList);
        uploadGlucoseData();
    }

    @Override
    public void onDeviceTime(String result) {
        // The device reports its time as yyyyMMddHHmmss; the absolute gap to the server clock is
        // taken in seconds.
        Date dateSugarBoard = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", result);
        final long difTime = Math.abs(mServerMillis - dateSugarBoard.getTime()) / 1000;
        // Example: server 12:00:00 and device 12:01:30 give 90; with a drift limit of 60 the
        // device clock is set to server time in the server zone and onModifyDeviceTime finishes,
        // otherwise the session ends here unless the upload failed.
        if (difTime >= mSplitMills) {
            String strServerTime = DateUtil.getDateStr("yyyyMMddHHmmss", mServerMillis);
            mWDKDeviceOper.modifyDeviceTime(mServerZone, strServerTime);
        } else if (!mIsUploadFail) {
            mSHandler.obtainMessage(64).sendToTarget();
        }
    }

    @Override
    public void onModifyDeviceTime(int errorCode) {
        if (!mIsUploadFail) {
            mSHandler.obtainMessage(64).sendToTarget();
        }
    }

    @Override
    public void onDisconnect(int errorCode) {
        // Marks the meter disconnected and stops both the device alert timer and the fragment's,
        // so only the hide timer keeps running.
        BleVar.isDeviceConnected = false;
        mFragment.updateDeviceConnectState("", false);
        mWDKDeviceOper.stopAlertTimer();
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The super result is returned unchanged; the cases below only add side effects for their
        // message codes.
        boolean needRefreshProgressBar = super.handleMessage(msg);
        switch (msg.what) {
            // Server time reply: only resultCode "0000" sets drift, zone and clock; any other code
            // or a null reply finishes at once.
            case 1117:
                R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                mlog.info(TAG + "rTimeSet = " + rTimeSet);
                if (rTimeSet != null && "0000".equals(rTimeSet.getResultCode().trim())) {
                    mSplitMills = rTimeSet.getSplitMills();
                    mServerZone = rTimeSet.getTimezone();
                    try {
                        mServerMillis = Long.parseLong(rTimeSet.getNowdate()) * 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The model decides how the clock is set: CK and CZ use setNgspTime with 2017
                    // or 2000, MM1200 uses its own setter, and these three finish at once; other
                    // models read the device time first and continue in onDeviceTime. If the model
                    // is empty, nothing more is sent from here.
                    if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel)) {
                        if (WDKDataManager.mDeviceModel.contains("CK")) {
                            mWDKDeviceOper.setNgspTime(mServerMillis, 2017);
                            if (!mIsUploadFail) mSHandler.obtainMessage(64).sendToTarget();
                        } else if (WDKDataManager.mDeviceModel.contains("CZ")) {
                            mWDKDeviceOper.setNgspTime(mServerMillis, 2000);
                            if (!mIsUploadFail) mSHandler.obtainMessage(64).sendToTarget();
                        } else if (WDKDataManager.mDeviceModel.contains("MM1200")) {
                            mWDKDeviceOper.setMM1200Time(mServerMillis);
                            if (!mIsUploadFail) mSHandler.obtainMessage(64).sendToTarget();
                        } else {
                            mWDKDeviceOper.readDeviceTime();
                        }
                    }
                } else {
                    if (!mIsUploadFail) {
                        mSHandler.obtainMessage(64).sendToTarget();
                    }
                }
                break;
            // Bind query reply: "4001" refuses the device, "0000" goes on to the user check, and
            // any other code or a null reply takes the offline path.
            case 1113:
                R_GlucoseBindQuery r_glucoseBindQuery = (R_GlucoseBindQuery) msg.obj;
                mlog.info(TAG + "绑定查询返回 = " + r_glucoseBindQuery);
                if (r_glucoseBindQuery != null) {
                    String resultCode = r_glucoseBindQuery.getResultCode().trim();
                    if ("4001".equals(resultCode)) {
                        cannotConnectDevice();
                    } else if ("0000".equals(resultCode)) {
                        int localUserId = LoginInfoSp.getInstance(mContext).getUserId();
                        int requestUserId = r_glucoseBindQuery.getUserid();
                        //保存上次上传时间
                        LastUploadTimeUtils.saveSWTime(r_glucoseBindQuery.getLastuploadtime());
                        // Both ids must be positive and equal, so a local id of 0 (nobody logged
                        // in) is always rejected.
                        if (localUserId > 0 && requestUserId > 0 && localUserId == requestUserId) {
                            // The "connected" message is shown only on the first transition to
                            // connected.
                            if (!BleVar.isDeviceConnected) {
                                mImageView.setVisibility(View.VISIBLE);
                                mImageView.setImageResource(R.mipmap.icon_upload_success);
                                mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
                            }
                            mBindTimeZone = r_glucoseBindQuery.getTimezone();
                            /***************************************启动数据上传流程****************************************/
                            BleVar.isDeviceConnected = true;
                            mFragment.updateDeviceConnectState(mDeviceSerial, true);
                            mFragment.startAlertTimer();
                            mWDKDeviceOper.passProgressValue(2.0F);
                            // After 500 ms it requests the readings since the last upload time;
                            // the order of checks is CZ, CK, SW, MM1200, so a model name
                            // containing several of these takes the first match. The year argument
                            // matches the clock setting in message 1117, and any other model is
                            // refused.
                            mSHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    long lastUploadTime = LastUploadTimeUtils.getSWTime();
                                    if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                                            WDKDataManager.mDeviceModel.contains("CZ")) {
                                        mWDKDeviceOper.getNgspData(lastUploadTime, 0, 2000);
                                    } else if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                                            WDKDataManager.mDeviceModel.contains("CK")) {
                                        mWDKDeviceOper.getNgspData(lastUploadTime, 0, 2017);
                                    } else if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                                            WDKDataManager.mDeviceModel.contains("SW")) {
                                        mWDKDeviceOper.readGlucoseData();
                                    } else if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                                            WDKDataManager.mDeviceModel.contains("MM1200")) {
                                        mWDKDeviceOper.getMM1200Data();
                                    } else {
                                        cannotConnectDevice();
                                    }
                                }
                            }, 500L);
                        } else {
                            cannotConnectDevice();
                        }
                    } else {
                        continueNoNetwork();
                    }
                } else {
                    continueNoNetwork();
                }

                break;
            // Upload reply: progress 100 is shown at once. In the posted task a null reply or a
            // code other than "0000" marks the failure and finishes, but the time sync still runs;
            // its 1117 reply then sends no second 64 because mIsUploadFail is true.
            case 1105:
                final R_GlucoseUploadData r_glucoseUploadData = (R_GlucoseUploadData) msg.obj;
                mlog.info(TAG + "r_glucoseUploadData = " + r_glucoseUploadData);
                mImageView.setVisibility(View.GONE);
                mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));
                mSHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (r_glucoseUploadData == null
                                || !"0000".equals(r_glucoseUploadData.getResultCode().trim())) {
                            uploadDataFail();
                            mSHandler.obtainMessage(64).sendToTarget();
                        }
                        int cloudTimeZone = 0;
                        try {
                            // A timezone that does not parse throws before syncServerTime, so no
                            // time sync happens and no 1117 follows.
                            cloudTimeZone = !TextUtils.isEmpty(mBindTimeZone) ? Integer.parseInt(mBindTimeZone) : 0;
                            SHttpSWUtil.syncServerTime(mContext, mSHandler, cloudTimeZone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0L);
                break;
            // Completion message, which can come from several paths; after 500 ms it stops the
            // timers, refreshes the dial and shows success only if the upload did not fail.
            case 64:
                mSHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWDKDeviceOper.stopAlertTimer();
                        /***************************************数据上传完成，刷新血糖仪详情***********************/
                        if (!mIsUploadFail) {
                            ((BleSugarUploadV1Fragment) mFragment).setSuccess(true);
                        }
                        mFragment.refreshDialData_1();
                        mFragment.updateDeviceConnectState(mDeviceSerial, false);
                        if (!mIsUploadFail) {
                            mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_success), mDeviceModel));
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_upload_success);
                        }
                        mFragment.stopAlertTimer();
                        mFragment.startHideTimer();
                    }
                }, 500L);
                break;
        }
        return needRefreshProgressBar;
    }

    @Override
    protected void continueNoNetwork() {
        super.continueNoNetwork();
        // Any locally stored bind record for this serial counts as bound; the flag is only ever 0
        // or 1.
        int sugarBindUserID = SDataSWUtil.getSugarBindInfo(mDeviceSerial).size() > 0 ? 1 : 0;
        if (sugarBindUserID > 0) {
            if (!BleVar.isDeviceConnected) {
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.mipmap.icon_upload_success);
                mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
            }
            BleVar.isDeviceConnected = true;
            mFragment.updateDeviceConnectState(mDeviceSerial, true);
            mFragment.startAlertTimer();
            mWDKDeviceOper.passProgressValue(2.0F);
            // Same data request as the online path, but MM1200 is not matched here and is refused,
            // and mBindTimeZone is left as it was.
            mSHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long lastUploadTime = LastUploadTimeUtils.getSWTime();
                    if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                            WDKDataManager.mDeviceModel.contains("CZ")) {
                        mWDKDeviceOper.getNgspData(lastUploadTime, 0, 2000);
                    } else if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                            WDKDataManager.mDeviceModel.contains("CK")) {
                        mWDKDeviceOper.getNgspData(lastUploadTime, 0, 2017);
                    } else if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) &&
                            WDKDataManager.mDeviceModel.contains("SW")) {
                        mWDKDeviceOper.readGlucoseData();
                    } else {
                        cannotConnectDevice();
                    }
                }
            }, 500L);
        } else {
            cannotConnectDevice();
        }
    }

    /**
     * 添加默认血糖数据
     */
    private List<GlucoseData> addDefaultGlucoseData(List<Map<String, Object>> mapList, String deviceSerial) {
        // Ignores both parameters and returns one placeholder record (DEFAULT_RECORD_TIME, value
        // "10", NGSP 0), so uploadSugarData always receives at least one record.
        List<GlucoseData> mGlucoseDataList = new ArrayList<>();
        GlucoseData glucoseData = new GlucoseData();
        glucoseData.setRecordTime(DEFAULT_RECORD_TIME);
        glucoseData.setGlucoseData("10");
        glucoseData.setNgsp(0f);
        mGlucoseDataList.add(glucoseData);
        return mGlucoseDataList;
    }

    /**
     * 上传血糖数据
     */
    private void uploadGlucoseData() {
        // Packs the whole accumulated list; if packing gives nothing, the placeholder is sent
        // instead.
        mUploadGlucoseList = SDataSWUtil.packSugarData(mGlucoseList, mDeviceSerial);
        if (mUploadGlucoseList.size() <= 0) {
            mUploadGlucoseList = addDefaultGlucoseData(mGlucoseList, mDeviceSerial);
        }
        SHttpSWUtil.uploadSugarData(mSHandler, mContext, mUploadGlucoseList, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
    }

    /**
     * 测量数据上传失败的处理
     */
    private void uploadDataFail() {
        // Caches the model, the serialized packed records and a flag in "health.sp", with keys
        // prefixed by the user id and ending in the serial, so each user and meter pair has its
        // own entries.
        mIsUploadFail = true;
        mImageView.setVisibility(View.GONE);
        mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_fail), mDeviceModel));
        int localUserId = LoginInfoSp.getInstance(mContext).getUserId();
        String rawData = SDataSWUtil.parseDataToString(mUploadGlucoseList);
        PreferenceHelper.put(mContext, "health.sp", localUserId + "_cacheGlucoseDeviceModel_" + mDeviceSerial, mDeviceModel);
        PreferenceHelper.put(mContext, "health.sp", localUserId + "_cacheGlucoseUploadData_" + mDeviceSerial, rawData);
        PreferenceHelper.put(mContext, "health.sp", localUserId + "_cacheGlucoseDataHasUpload_" + mDeviceSerial, true);

        // The last upload time is formatted in the same fixed-width layout as record times, so the
        // string comparison below orders them by time.
        long lastUploadDataTime = LastUploadTimeUtils.getSWTime();
        String devviceDate = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", lastUploadDataTime);
        mlog.info("save data："+lastUploadDataTime);
        List<GlucoseData> defaultRecords = new ArrayList<>();
        // A record is kept only if its time is later than both DEFAULT_RECORD_TIME and the last
        // upload time. The placeholder's time equals DEFAULT_RECORD_TIME, so compareTo returns 0
        // and it is dropped; an empty formatted date drops every record.
        for (int index = 0; index < mUploadGlucoseList.size(); index++) {
            String recordTime = mUploadGlucoseList.get(index).getRecordTime();
            // 只保留晚于默认记录时间和上次上传时间的数据
            if (DEFAULT_RECORD_TIME.compareTo(recordTime) < 0)
                if (!TextUtils.isEmpty(devviceDate) && devviceDate.compareTo(recordTime) < 0)
                    if(mUploadGlucoseList.get(index) != null)
                        defaultRecords.add(mUploadGlucoseList.get(index));
        }

        ((BleSugarUploadV1Fragment) mFragment).daveSugarData(defaultRecords);
        // The first packed record is shown; uploadGlucoseData puts at least one record into the
        // list before any upload reply.
        GlucoseData glucoseData = mUploadGlucoseList.get(0);
        String recordTime = glucoseData.getRecordTime();
        String glucoseData1 = glucoseData.getGlucoseData();
        mFragment.refreshGlucoseData(recordTime, glucoseData1);
        // The device link is closed and the alert timer stopped here, so message 64 only updates
        // the UI.
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.disconnect();
        }
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }
}
