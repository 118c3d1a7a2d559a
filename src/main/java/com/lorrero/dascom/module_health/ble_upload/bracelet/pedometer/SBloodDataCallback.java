/*
 * Runs one blood-pressure-monitor upload session over BLE. If the device name does not match its
 * serial, the device is renamed first. The code then asks the server which device user slots
 * belong to the logged-in user, or uses locally stored bindings when that answer is unusable, and
 * reads the memory info and then each slot's records one at a time. The collected records are
 * packed and uploaded, and the response starts a server time sync that rewrites the device clock
 * when drift reaches the server's threshold. Device callbacks and handler messages 1111, 1104,
 * 1117 and 32 chain these steps through a shared slot queue, the accumulated records, the server
 * time values and an upload-failure flag that holds back the final success screen.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodQueryVO;
import com.lorrero.dascom.lib_http.temp4http.entity.PW_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UploadBloodData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SDataPWUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpPWUtil;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.fragment.BleBloodUploadV1Fragment;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SBloodDataCallback extends SdkDataCallback {

    private static final String TAG = "SBloodDataCallback  ";
    private static final Logger mlog = Logger.getLogger(SBloodDataCallback.class);

    /**
     * Timestamp given to placeholder records when nothing was read, in the same fixed-width
     * "yyyyMMdd HH:mm:ss" form as device records. saveToDB also uses it as a lower bound, skipping
     * any record not strictly later than it.
     */
    private static final String DEFAULT_RECORD_TIME = "20010101 00:00:00";

    /**
     * Drift threshold from the time-sync response. onDeviceTime compares it against a difference
     * already divided into seconds, so it acts as a number of seconds.
     */
    private int mSplitMills;
    private int mServerZone;
    /**
     * Server "now" in milliseconds, built by multiplying the seconds value from the time-sync
     * response by 1000.
     */
    private long mServerMillis;
    /**
     * Timezone string of the last matching bind entry. Message 1104 parses it and falls back to 0
     * when it is not a valid integer.
     */
    private String mBindTimeZone;

    /**
     * Queue of user slot numbers still to be read. onBloodMemoryInfo and onBloodData each remove
     * its head, so it is empty once every slot has been requested.
     */
    private List<String> mOwnBindUserList = new ArrayList<>();
    /**
     * Full copy of the bound slots that is never drained. addDefaultBloodData still needs every
     * slot after the working queue is empty.
     */
    private List<String> mOwnBindUserListBak = new ArrayList<>();

    /**
     * Memory info merged from every onBloodMemoryInfo call. putAll lets a later key replace an
     * earlier one.
     */
    private Map<String, Object> mMemoryInfo = new LinkedHashMap<>();
    /**
     * Records from all slots, appended in read order and packed together for one upload.
     */
    private List<Map<String, Object>> mBloodList = new ArrayList<>();

    /**
     * Last batch sent to the server. The upload handlers read its element 0 to show the latest
     * reading, so the batch is expected to be non-empty.
     */
    private List<BloodData> mUploadBloodList = new ArrayList<>();

    /**
     * Set by uploadDataFail and cleared by onBloodMemoryInfo. While it is set, messages 1117,
     * onDeviceTime and onModifyDeviceTime do not post message 32.
     */
    private boolean mIsUploadFail;

    /**
     * Resets the accumulated records and the failure flag so each callback starts a session with
     * no earlier state.
     */
    public SBloodDataCallback(Context context, BleUploadFragment fragment) {
        super(context, fragment);
        mMemoryInfo.clear();
        mBloodList.clear();
        mIsUploadFail = false;
    }

    /**
     * Second step of the rename: the device acknowledged config mode, so the rename command is
     * built from the serial hex after its first 16 characters. mSerialHexStr must be at least 16
     * characters long here.
     */
    @Override
    public void onModifyDeviceNameConfig(int commandType) {
        String command = PedoUtil.getChangeDeviceNameCmd(mSerialHexStr.substring(16), "DS");
        mWDKBTManager.writeCommand(command);
    }

    /**
     * Rename finished: the characteristic goes back to normal mode before the bind query, and the
     * normal session continues from here.
     */
    @Override
    public void onModifyDeviceName(int commandType) {
        mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
        SHttpPWUtil.bloodBindQuery(mSHandler, mContext);
    }

    /**
     * Picks between a rename and going straight to the bind query. The rename path finishes in
     * onModifyDeviceName, which then runs the same query.
     */
    @Override
    protected void changeDeviceName() {
        super.changeDeviceName();
        mSerialHexStr = WDKTool.byte2HexStr_2(WDKDataManager.mDeviceSerialBytes);
        if (!TextUtils.isEmpty(mSerialHexStr)
                && isNeedChangeDeviceName(WDKEnumManger.DeviceSign.PW, mSerialHexStr)) {
            mlog.info(TAG + "序列号与设备名称不一致，变更设备名");
            // Config mode must be set before the config command so that onModifyDeviceNameConfig
            // fires next.
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
            mWDKBTManager.writeCommand("1A010000");
        } else {
            mlog.info(TAG + "序列号与设备名称一致，不用变更设备名，直接走下一步");
            SHttpPWUtil.bloodBindQuery(mSHandler, mContext);
        }
    }

    /**
     * First data callback of a read cycle. It clears any failure left from an earlier upload, then
     * starts reading the first bound slot. With no slot queued, or with a head that is empty or
     * not numeric, nothing can be read at all, so the session ends through cannotConnectDevice.
     */
    @Override
    public void onBloodMemoryInfo(Map<String, Object> info) {
        mIsUploadFail = false;
        mMemoryInfo.putAll(info);

        if (mOwnBindUserList.size() > 0) {
            String userNumStr = mOwnBindUserList.remove(0);
            // The slot is stored globally before the read, presumably so the SDK can attach it to
            // the records that come back.
            WDKDataManager.mUserNum = userNumStr;
            mlog.info(TAG + "onBloodMemoryInfo() userNumStr = " + userNumStr);
            if (!TextUtils.isEmpty(userNumStr)) {
                try {
                    int userNum = Integer.parseInt(userNumStr);
                    mWDKDeviceOper.readBloodData(userNum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    cannotConnectDevice();
                }
            } else {
                cannotConnectDevice();
            }
        } else {
            cannotConnectDevice();
        }
    }

    /**
     * Called once per slot read. It appends the records and requests the next queued slot. When
     * the queue is empty, or its head is empty or not numeric, it uploads whatever has been
     * collected. For example, bound slots [1, 2] give a read of 1 from onBloodMemoryInfo, a read
     * of 2 from the first onBloodData, and the upload from the second.
     */
    @Override
    public void onBloodData(List<Map<String, Object>> bloodList) {
        mBloodList.addAll(bloodList);

        if (mOwnBindUserList.size() > 0) {
            String userNumStr = mOwnBindUserList.remove(0);
            WDKDataManager.mUserNum = userNumStr;
            LogUtils.pInfo(SBloodDataCallback.class, "onBloodData() userNumStr = " + userNumStr);
            if (!TextUtils.isEmpty(userNumStr)) {
                try {
                    int userNum = Integer.parseInt(userNumStr);
                    mWDKDeviceOper.readBloodData(userNum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    uploadBloodData();
                }
            } else {
                uploadBloodData();
            }
        } else {
            uploadBloodData();
        }
    }

    /**
     * Both times are compared in whole seconds. For example, server 1,000,000 ms and device
     * 995,000 ms give 5; with a threshold of 3 the device clock is set to the server time and
     * zone, and with 10 the session goes straight to message 32.
     */
    @Override
    public void onDeviceTime(String deviceTime) {
        Date deviceDate = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", deviceTime);
        long deviceMillis = deviceDate.getTime();
        long disMills = Math.abs(mServerMillis - deviceMillis) / 1000;
        if (disMills >= mSplitMills) {
            String dateStr = DateUtil.getDateStr("yyyyMMddHHmmss", mServerMillis);
            mWDKDeviceOper.modifyDeviceTime(mServerZone, dateStr);
        } else {
            if (!mIsUploadFail) {
                mSHandler.obtainMessage(32).sendToTarget();
            }
        }
    }

    /**
     * The clock has been rewritten. This is the final step unless the upload failed, in which case
     * the failure screen already shown stays up.
     */
    @Override
    public void onModifyDeviceTime(int result) {
        if (!mIsUploadFail) {
            mSHandler.obtainMessage(32).sendToTarget();
        }
    }

    /**
     * Tears down the session UI after a link drop: alert timers stop and the hide timer starts.
     */
    @Override
    public void onDisconnect(int state) {
        BleVar.isDeviceConnected = false;
        mFragment.updateDeviceConnectState("", false);
        mWDKDeviceOper.stopAlertTimer();
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }

    /**
     * The base class handles the message first, and its return value is passed through unchanged.
     * The cases below only add steps for the message codes this callback uses.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        boolean flag = super.handleMessage(msg);
        switch (msg.what) {
            // Success ending. The one-second delay leaves the 100% progress text from message 1104
            // visible before the success text replaces it and the link is closed.
            case 32:
                mSHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_success), mDeviceModel));
                        mFragment.refreshDialData_1();
                        mFragment.updateDeviceConnectState("", false);
                        disconnectBLE();
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageResource(R.mipmap.icon_upload_success);
                        mFragment.stopAlertTimer();
                        mFragment.startHideTimer();
                    }
                }, 1000L);
                break;

            // Time-sync response. Only a "0000" code stores the threshold, zone and server time
            // and goes on to read the device clock; any other result skips the clock check and
            // ends the session with success unless the upload failed.
            case 1117:
                R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                mlog.info(TAG + "rTimeSet = " + rTimeSet);
                if (rTimeSet != null && "0000".equals(rTimeSet.getResultCode().trim())) {
                    mSplitMills = rTimeSet.getSplitMills();
                    mServerZone = rTimeSet.getTimezone();
                    mServerMillis = Long.valueOf(rTimeSet.getNowdate()) * 1000;
                    mWDKDeviceOper.readDeviceTime();
                } else {
                    if (!mIsUploadFail) {
                        mSHandler.obtainMessage(32).sendToTarget();
                    }
                }
                break;

            // Bind-query response. Code "2001" ends the session as unable to connect, and a null
            // response or any code other than "0000" or "2001" falls back to local bindings. On
            // "0000" the slot queues are rebuilt from entries whose user id equals the logged-in
            // user.
            case 1111:
                mOwnBindUserList.clear();
                mOwnBindUserListBak.clear();
                PW_BindQuer pwBindQuer = (PW_BindQuer) msg.obj;

                mlog.info(TAG + "血压计绑定查询返回：" + pwBindQuer);
                if (pwBindQuer != null) {
                    String resultCode = pwBindQuer.getResultCode().trim();
                    if ("2001".equals(resultCode)) {
                        cannotConnectDevice();
                    } else if ("0000".equals(resultCode)) {
                        List<BloodQueryVO> bloodQueryList = pwBindQuer.getBloodQueryList();
                        if (bloodQueryList != null && bloodQueryList.size() > 0) {
                            // The user id is converted to a string so it can be compared with the
                            // string ids returned by the server.
                            String userId = "" + LoginInfoSp.getInstance(mContext).getUserId();
                            for (int i = 0; i < bloodQueryList.size(); ++i) {
                                BloodQueryVO bloodQueryVO = bloodQueryList.get(i);
                                String userNum = bloodQueryVO.getUsernum();
                                String timezone = bloodQueryVO.getTimezone();
                                String id = bloodQueryVO.getUserid();
                                if (!TextUtils.isEmpty(userId)
                                        && userId.equals(id)) {


                                    // PW668 devices hold two memory slots per bound user. Server
                                    // user 1 reads slots 1 and 2, and server user 2 reads slots 3
                                    // and 4; any other user number on a PW668 adds no slot.
                                    if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.equalsIgnoreCase("PW668")) {
                                        if (TextUtils.equals("1", userNum)) {
                                            mOwnBindUserList.add("1");
                                            mOwnBindUserList.add("2");
                                            mOwnBindUserListBak.add("1");
                                            mOwnBindUserListBak.add("2");
                                        } else if (TextUtils.equals("2", userNum)) {
                                            mOwnBindUserList.add("3");
                                            mOwnBindUserList.add("4");
                                            mOwnBindUserListBak.add("3");
                                            mOwnBindUserListBak.add("4");
                                        }
                                    } else {
                                        mOwnBindUserList.add(userNum);
                                        mOwnBindUserListBak.add(userNum);
                                    }

                                    mBindTimeZone = timezone;
                                    // Stores the server's last upload time under a key of user id,
                                    // serial and server user number. saveToDB reads the keys for
                                    // users 1 and 2 from here to decide which failed records are
                                    // new.
                                    PreferenceHelper.put(mContext, "health.sp", (userId + "_" + mDeviceSerial + "_" + userNum), bloodQueryVO.getLastuploadtime());
                                }
                            }
                            if (mOwnBindUserList.size() > 0) {
                                if (!BleVar.isDeviceConnected) {
                                    mImageView.setVisibility(View.VISIBLE);
                                    mImageView.setImageResource(R.mipmap.icon_upload_success);
                                    mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
                                }
                                // The flag is set after the check above, so the "connected"
                                // picture and text appear only on the first successful connection
                                // of a session.
                                BleVar.isDeviceConnected = true;
                                mFragment.updateDeviceConnectState("", true);
                                mFragment.startAlertTimer();
                                // Progress steps are divided by the number of queued slots, for
                                // example two slots for one PW668 user.
                                mWDKDeviceOper.calculateBloodPerProgressValue(mOwnBindUserList.size());
                                mWDKDeviceOper.passProgressValue(2F);
                                // The memory-info read is delayed by 500 ms after the UI update.
                                // onBloodMemoryInfo, which it triggers, starts the slot reads.
                                mSHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWDKDeviceOper.readBloodMemoryInfo();
                                    }
                                }, 500);
                            } else {
                                cannotConnectDevice();
                            }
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

            // Upload response. The 100% progress is shown at once, and the result is checked 500
            // ms later.
            case 1104:
                final R_UploadBloodData rUploadBloodData = (R_UploadBloodData) msg.obj;

                mlog.info(TAG + " ：" + rUploadBloodData);

                mImageView.setVisibility(View.GONE);
                mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));

                mSHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null response or a code other than "0000" goes to the failure path.
                        // The latest reading is still shown, and the time sync still runs
                        // afterwards, but the set failure flag keeps message 32 from being posted.
                        if (rUploadBloodData == null
                                || !"0000".equals(rUploadBloodData.getResultCode().trim())) {
                            uploadDataFail();
                        }

                        BloodData bloodData = mUploadBloodList.get(0);
                        if (bloodData != null) {
                            String recordtime = bloodData.getRecordtime();
                            String bloodpressure = bloodData.getLowblood() + "-" + bloodData.getHighblood();
                            mFragment.refreshBloodData(recordtime, bloodpressure);
                        }

                        int bindTimeZone = 0;
                        try {
                            bindTimeZone = Integer.parseInt(mBindTimeZone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        SHttpPWUtil.syncServerTime(mContext, mSHandler, bindTimeZone);
                    }
                }, 500);
                break;
        }
        return flag;
    }

    /**
     * Offline path. The locally saved slot list becomes the working queue, and a separate copy
     * serves as the backup because the queue is drained as reads proceed. The rest matches the
     * online bind-success steps, and an empty local list ends as unable to connect.
     */
    @Override
    protected void continueNoNetwork() {
        super.continueNoNetwork();
        List<String> bindInfo = SDataPWUtil.getBloodBindInfo(mDeviceSerial);

        mOwnBindUserList = bindInfo;
        mOwnBindUserListBak = new ArrayList<>(bindInfo);

        if (bindInfo.size() > 0) {
            if (!BleVar.isDeviceConnected) {
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.mipmap.icon_upload_success);
                mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
            }
            BleVar.isDeviceConnected = true;
            mFragment.updateDeviceConnectState("", true);
            mFragment.startAlertTimer();
            mWDKDeviceOper.calculateBloodPerProgressValue(mOwnBindUserList.size());
            mWDKDeviceOper.passProgressValue(2F);
            mSHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKDeviceOper.readBloodMemoryInfo();
                }
            }, 500);
        } else {
            cannotConnectDevice();
        }
    }

    /**
     * 构造“2001-01-01 0:0:0”数据
     */
    private List<BloodData> addDefaultBloodData(List<Map<String, Object>> allUpData, String deviceSerial) {
        // Builds one placeholder record per bound slot so that an upload with no readings still
        // reports every slot. PW668 slots are mapped back to server user numbers, so backup slots
        // [1, 2] give two records that both carry user "1".
        List<BloodData> list = new ArrayList<>();
        for (int i = 0; i < mOwnBindUserListBak.size(); ++i) {
            String userNum = mOwnBindUserListBak.get(i);
            BloodData bloodData = new BloodData();
            bloodData.setDeviceserial(deviceSerial);
            bloodData.setRecordtime(DEFAULT_RECORD_TIME);


            boolean isPW668 = !TextUtils.isEmpty(mDeviceModel) && mDeviceModel.equalsIgnoreCase("PW668");
            if (isPW668 && (TextUtils.equals("1", userNum) || TextUtils.equals("2", userNum))) {
                userNum = "1";
            } else if (isPW668 && (TextUtils.equals("3", userNum) || TextUtils.equals("4", userNum))) {
                userNum = "2";
            }

            bloodData.setUsernum(userNum);
            list.add(bloodData);
        }
        return list;
    }

    /**
     * Packs every collected record. If nothing usable remains, placeholders are sent instead, so
     * the upload list is never empty when the backup slot list has entries.
     */
    private void uploadBloodData() {
        mUploadBloodList = SDataPWUtil.packBloodData(mBloodList, mDeviceSerial);
        if (mUploadBloodList.size() == 0) {
            mUploadBloodList = addDefaultBloodData(mBloodList, mDeviceSerial);
        }
        SHttpPWUtil.uploadBloodData(mSHandler, mContext, mUploadBloodList, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
    }

    /**
     * Failure path. It flags the failure, keeps the device model and a pending-upload marker in
     * preferences, stores the new records in the database, and lets the fragment handle the
     * offline data. It then shows the first record and closes the link.
     */
    private void uploadDataFail() {
        mIsUploadFail = true;
        mImageView.setVisibility(View.GONE);
        mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_fail), mDeviceModel));
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        PreferenceHelper.put(mContext, "health.sp", userId + "_cacheBloodDeviceModel" + "_" + mDeviceSerial, mDeviceModel);
        PreferenceHelper.put(mContext, "health.sp", userId + "_cacheBloodDataHasUpload" + "_" + mDeviceSerial, true);
        saveToDB();
        ((BleBloodUploadV1Fragment) mFragment).noNetWorkUpData();

        BloodData bloodData = mUploadBloodList.get(0);
        String recordtime = bloodData.getRecordtime();
        String bloodpressure = bloodData.getLowblood() + "-" + bloodData.getHighblood();
        mFragment.refreshBloodData(recordtime, bloodpressure);

        disconnectBLE();
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }

    /**
     * Keeps only real readings for users 1 and 2 whose record time is later than both the
     * placeholder time and that user's last server upload time. A user with no stored upload time
     * gets nothing saved. The string comparisons work only because every time uses the same
     * fixed-width "yyyyMMdd HH:mm:ss" layout; for example "20240102 08:00:00" sorts after
     * "20240101 23:59:59".
     */
    private void saveToDB() {
        try {
            if (mUploadBloodList != null) {
                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                final String cacheBlood1RecordTime = PreferenceHelper.get(mContext, "health.sp", userId + "_" + mDeviceSerial + "_" + 1, "");
                final String cacheBlood2RecordTime = PreferenceHelper.get(mContext, "health.sp", userId + "_" + mDeviceSerial + "_" + 2, "");

                for (int i = 0; i < mUploadBloodList.size(); i++) {
                    BloodData calU = mUploadBloodList.get(i);
                    if (calU != null) {
                        String recordtime = calU.getRecordtime();

                        if (DEFAULT_RECORD_TIME.compareTo(recordtime) < 0) {
                            String usernum = calU.getUsernum();

                            if (("1".equals(usernum)
                                    && !TextUtils.isEmpty(cacheBlood1RecordTime)
                                    && cacheBlood1RecordTime.compareTo(recordtime) < 0)
                                    || ("2".equals(usernum)
                                    && !TextUtils.isEmpty(cacheBlood2RecordTime)
                                    && cacheBlood2RecordTime.compareTo(recordtime) < 0)) {
                                // The record time is converted to epoch seconds, which become the
                                // stored date key, and is then reformatted with dashes for
                                // display.
                                long offsetTime = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recordtime) / 1000;
                                String recordTime = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", 1000 * offsetTime);

                                BloodInfo bloodInfo = new BloodInfo();
                                bloodInfo.setBloodDate(String.valueOf(offsetTime));
                                bloodInfo.setHighBlood(String.valueOf(calU.getHighblood()));
                                bloodInfo.setLowBlood(String.valueOf(calU.getLowblood()));
                                bloodInfo.setPulserate(String.valueOf(calU.getPulserate()));
                                bloodInfo.setRecordTime(recordTime);
                                bloodInfo.setUserId(String.valueOf(userId));
                                bloodInfo.setUsernum(usernum);
                                bloodInfo.setDeviceSerial(calU.getDeviceserial());
                                bloodInfo.setBloodPackage(String.valueOf(calU.getBloodPackage()));
                                bloodInfo.setState("1");
                                bloodInfo.setSporttag("0");
                                bloodInfo.setBloodType(HealthUtils.getTimeTag(recordtime));
                                bloodInfo.setBloodresultcontent(getBloodResultContent(calU.getHighblood(), calU.getLowblood()));
                                bloodInfo.setDiffrence(getDiffrence(calU.getHighblood(), calU.getLowblood()));
                                bloodInfo.setAverage(getAverage(calU.getHighblood(), calU.getLowblood()));
                                bloodInfo.setDevicename(mDeviceModel);
                                // The insert is keyed by user, epoch-second date, formatted time
                                // and time-of-day tag. Any exception in this method is logged and
                                // dropped, so a database error does not stop the failure path.
                                DBManager.getInstance(mContext).insertBloodInfo(bloodInfo.getUserId(), bloodInfo.getBloodDate(),
                                        bloodInfo.getRecordTime(), bloodInfo.getBloodType(), bloodInfo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Absolute gap between systolic and diastolic values, for example 130 and 85 give "45".
     */
    private String getDiffrence(int highBlood, int lowBlood) {
        int difference = highBlood - lowBlood;
        if (difference < 0) {
            difference = Math.abs(difference);
        }
        return String.valueOf(difference);
    }

    /**
     * Diastolic plus one third of the gap, rounded to the nearest whole number. For example, 120
     * and 80 give 80 + 13.33, which is "93", and 130 and 85 give "100".
     */
    private String getAverage(int highBlood, int lowBlood) {
        String average = "--";
        try {
            int difference = highBlood - lowBlood;

            double multiple = difference / 3.0;
            long round = Math.round(lowBlood + multiple);
            average = String.valueOf(round);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return average;
    }

    /**
     * Grades a reading with systolic and diastolic thresholds, checked from the most severe grade
     * down. The first matching branch wins, so either value alone can raise the grade. For
     * example, 150/85 falls in the 140–159 systolic band and gets the grade-one hypertension
     * label, not high-normal, and 110/70 reaches the normal label.
     */
    private String getBloodResultContent(int highBlood, int lowBlood) {
        String bloodresultcontent;
        if (highBlood >= 180 || lowBlood >= 110) {
            bloodresultcontent = "三级高血压";
        } else if ((highBlood >= 160 && highBlood < 180) || (lowBlood >= 100 && lowBlood < 110)) {
            bloodresultcontent = "二级高血压";
        } else if ((highBlood >= 140 && highBlood < 160) || (lowBlood >= 90 && lowBlood < 100)) {
            bloodresultcontent = "一级高血压";
        } else if ((highBlood >= 120 && highBlood < 140) || (lowBlood >= 80 && lowBlood < 90)) {
            bloodresultcontent = "正常高值";
        } else if (highBlood < 90 || lowBlood < 60) {
            bloodresultcontent = "低血压";
        } else if ((highBlood < 90 || highBlood >= 120) && (lowBlood < 60 || lowBlood >= 80)) {
            bloodresultcontent = "--";
        } else {
            bloodresultcontent = "正常血压";
        }

        return bloodresultcontent;
    }

}
