/*
 * Runs one weigh-in session against a Bluetooth scale and lets the user save or discard the final
 * reading. startMeasure initializes the SDK and starts a scan. Scan, connection and data callbacks
 * from the SDK post messages to mHandler, which makes every view change those callbacks trigger.
 * BW and XS devices share mDeviceSign, mWDevice and mUploadData: BW scales go through
 * mWDKDeviceOperCallback, which reads model, serial, server time and device time in that order; XS
 * scales switch to mWDKDeviceOperCallback_XS; advertisement readings arrive through
 * onBroadcastData. A final reading is packed into mUploadData and sent only when Save is tapped,
 * and a failed upload is kept in the local database and preferences.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WeightUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;
import com.lorrero.dascom.module_health.temp4graph.NewWeightTabActivity;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 测量体重界面 Fragment
 */
@Deprecated
@SuppressLint("SetTextI18n")
public class WeightMeasureFragment extends BaseFragment implements View.OnClickListener, WDKFieldManager {
    private static final String TAG = "WeightMeasureFragment" + " ";
    private static final Logger mlog = Logger.getLogger(WeightMeasureFragment.class);
    private GifImageView mGifBluetooth;
    private TextView mTvMeasureValue;
    private LinearLayout mLayoutHint, mLayoutBotton;
    private TextView mHint_1, mHint_2, mTvRetry, mTvModifyBleName;
    private DBManager mDbManager;

    /**
     * What each SDK-driven message carries: MSG_MEASURE_CALLBACK carries a map, MSG_BROADCAST_DATA
     * a two-element String array with the status byte in arg1, and MSG_MODIFY_BLE_NAME_SUCCESS the
     * new name; the others carry nothing.
     */
    private static final int MSG_DISCONNECT = 0x01;
    private static final int MSG_CONNECT_FAIL = 0x02;
    private static final int MSG_CONNECTED = 0x03;
    private static final int MSG_MEASURE_CALLBACK = 0x04;
    private static final int MSG_MODIFY_BLE_NAME_SUCCESS = 0x05;
    private static final int MSG_BROADCAST_DATA = 0x06;

    private WDKBTManager mWDKBTManager;
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Model and serial of the current scale. onStartRead clears both, and the connection callbacks
     * or setDeviceModelAndSerial fill them in. Upload, local caching and the rename dialog read
     * them.
     */
    private WeightDevice mWDevice = new WeightDevice();
    /**
     * Holds at most one pending record: packWeightData clears the list before adding, tv_save
     * uploads it, and handleWhenUploadFail reads element 0.
     */
    private WeightUploadDataNew mUploadData = new WeightUploadDataNew();

    /**
     * Set in onStartRead and used to choose BW or XS behavior when connecting, showing the
     * connected hint, disconnecting and offering the rename option; it is null until a device is
     * found, which matches neither branch.
     */
    private WDKEnumManger.DeviceSign mDeviceSign;

    private ModifyBleNameDialog mModifyBleNameDialog;

    /**
     * Filled from the time-set reply in mHandler. onDeviceTime compares the device clock with
     * mServerMillis, treats mSplitMills as the allowed gap in seconds, and passes mServerZone to
     * modifyDeviceTime.
     */
    private long mServerMillis;
    private int mServerZone;
    private int mSplitMills;

    /**
     * True from retryConnect until something clears it: the teardown methods, the connect-failure
     * screen, or the upload reply when the host is a NewWeightTabActivity. startMeasure returns
     * early while it is set.
     */
    private boolean isOngoing = false;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the fragment, so these cases
     * run there. SDK callbacks post here instead of touching views themselves.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages can arrive after the fragment has left its activity; dropping them here
            // keeps getResources and view access from running without a host.
            if (isDetached() || !isAdded()) {
                return false;
            }
            switch (msg.what) {
                // The object is read as an R_TimeSet. Only a result code of "0000" stores the
                // server values and starts the device clock check; any other reply ends the
                // calibration here.
                case 1117:
                    R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                    mlog.info(TAG + "rTimeSet = " + rTimeSet);
                    if (rTimeSet != null && "0000".equals(rTimeSet.getResultCode().trim())) {
                        mSplitMills = rTimeSet.getSplitMills();
                        mServerZone = rTimeSet.getTimezone();
                        // nowdate is multiplied by 1000 to get milliseconds, so "1000" becomes
                        // 1000000. The fields are set before readDeviceTime, so onDeviceTime
                        // compares against these values.
                        mServerMillis = (Long.valueOf(rTimeSet.getNowdate())) * 1000;
                        mWDKDeviceOper.readDeviceTime();
                    }
                    break;
                // Upload reply. On "0000" a step refresh broadcast is sent and the tab switches
                // back after 200 ms. On null or any other code the reading is kept locally, an
                // error message shows, and the switch waits 2000 ms.
                case 2114:
                    R_WeightUploadData r_weightUpload = (R_WeightUploadData) msg.obj;
                    if (r_weightUpload != null && "0000".equals(r_weightUpload.getResultCode().trim())) {
                        mlog.info(TAG + "r_weightUpload = " + r_weightUpload);
                        // 上传数据成功后，刷新计步数据
                        mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mActivity instanceof NewWeightTabActivity) {
                                    ((NewWeightTabActivity) mActivity).setTabSelect(0);
                                    // isOngoing is cleared only when the host is a
                                    // NewWeightTabActivity, inside the same check that switches
                                    // the tab.
                                    isOngoing = false;
                                }
                            }
                        }, 200);
                    } else {
                        mlog.info(TAG + "r_weightUpload = null");
                        SimpleHUD.showErrorMessage(mActivity, "上传失败");
                        // Stores the record in the database and preferences. It returns early
                        // without storing anything if no device serial can be found.
                        handleWhenUploadFail();

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mActivity instanceof NewWeightTabActivity) {
                                    ((NewWeightTabActivity) mActivity).setTabSelect(0);
                                    isOngoing = false;
                                }
                            }
                        }, 2000);
                    }
                    break;

                // Returns to the weight page only if the connected hint is showing, meaning its
                // text contains 已经连接; otherwise the message is ignored.
                case MSG_DISCONNECT:
                    if (mLayoutHint.getVisibility() == View.VISIBLE
                            && mHint_1.getVisibility() == View.VISIBLE
                            && mHint_1.getText().toString().contains("已经连接")) {
                        backToWeightPage();
                    }
                    break;

                // Plays sound 5 and disconnects, then after 200 ms resets the manager and switches
                // to the error screen with the Retry button. This case assumes the host is a
                // NewWeightTabActivity.
                case MSG_CONNECT_FAIL:
                    ((NewWeightTabActivity) mActivity).soundPlayer.play(5);
                    mWDKDeviceOper.disconnect();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWDKBTManager.resetAll();
                            // The runnable runs 200 ms later, so attachment is checked again.
                            // resetAll has already run by this point, and isOngoing is cleared on
                            // both paths.
                            if (isDetached() || !isAdded()) {
                                isOngoing = false;
                                return;
                            }
                            mGifBluetooth.setVisibility(View.VISIBLE);
                            Bitmap bitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_bluetooth_error",
                                    "mipmap", R.mipmap.icon_bluetooth_error, mActivity.getPackageName());
                            mGifBluetooth.setImageResource(bitmap, false, R.mipmap.icon_bluetooth_error);
                            mTvMeasureValue.setVisibility(View.GONE);
                            mLayoutBotton.setVisibility(View.INVISIBLE);
                            mLayoutHint.setVisibility(View.VISIBLE);
                            mHint_1.setVisibility(View.VISIBLE);
                            mHint_1.setText(getResources().getString(R.string.open_device_not_find_device));
                            mHint_2.setVisibility(View.VISIBLE);
                            mHint_2.setText(getResources().getString(R.string.keep_device_not_connect_other_phone));
                            mTvRetry.setVisibility(View.VISIBLE);
                            mTvModifyBleName.setVisibility(View.GONE);

                            isOngoing = false;
                        }
                    }, 200);
                    break;

                // Stops the countdown timer and shows the current value with the connected hint.
                // The value is whatever retryConnect or an earlier reading left, such as "0.00kg".
                case MSG_CONNECTED:
                    ((NewWeightTabActivity) mActivity).soundPlayer.play(2);
                    mWDKBTManager.stopCdTimer();
                    mGifBluetooth.setVisibility(View.GONE);
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    String text = mTvMeasureValue.getText().toString();
                    // Reformats the existing text with sizes 37 and 22. Text without a 'k' would
                    // give index -1.
                    mTvMeasureValue.setText(handleMeasureValue(text, text.indexOf('k'), 37, 22));
                    mLayoutBotton.setVisibility(View.INVISIBLE);
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mHint_1.setVisibility(View.VISIBLE);
                    mHint_2.setVisibility(View.GONE);
                    mTvRetry.setVisibility(View.GONE);
                    // For XS scales the label is the model, or CW618 when the scanned name
                    // contains it, plus the last two address octets. BW scales show the scanned
                    // name and offer renaming.
                    if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                        StringBuilder builder;
                        if (!TextUtils.isEmpty(WDKDataManager.mScanDeviceName)
                                && WDKDataManager.mScanDeviceName.contains("CW618")) {
                            builder = new StringBuilder("CW618");
                        } else {
                            builder = new StringBuilder(mWDevice.getDeviceModel());
                        }
                        if (null != WDKDataManager.mScanDeviceAddress) {
                            String[] split = WDKDataManager.mScanDeviceAddress.split(":");
                            builder.append(" ");
                            // For "AA:BB:CC:DD:EE:FF" this appends "EEFF", giving "CW618 EEFF". An
                            // address of any other shape leaves only the model and a trailing
                            // space.
                            if (split.length == 6) {
                                builder.append(split[4]).append(split[5]);
                            }
                        }
                        mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to),
                                builder.toString()));
                        mTvModifyBleName.setVisibility(View.GONE);
                    } else if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                        mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to),
                                WDKDataManager.mScanDeviceName));
                        mTvModifyBleName.setVisibility(View.VISIBLE);
                    }
                    break;

                // Shows every reading the device callbacks forward, but packs a reading for upload
                // only when its flag marks it as final.
                case MSG_MEASURE_CALLBACK:
                    Map<String, Object> map = (Map<String, Object>) msg.obj;
                    String weightMeasureFag = map.get("weightMeasureFag").toString();
                    String weightText = map.get("weightData").toString() + "kg";
                    mGifBluetooth.setVisibility(View.GONE);
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    mTvMeasureValue.setText(handleMeasureValue(weightText, weightText
                            .indexOf('k'), 37, 22));
                    // Only the low four bits are compared with 10: "10" gives 10, and "26" (0x1A)
                    // also gives 10. "1" is matched as a string instead. A non-numeric flag makes
                    // parseInt throw.
                    int anInt = Integer.parseInt(weightMeasureFag) & 0xF;

                    // XS 体重里面可能会有状态10
                    if ("1".equals(weightMeasureFag) || 10 == anInt) {
                        // Replaces any earlier packed record, then swaps the hint for the save and
                        // discard buttons.
                        packWeightData(map);
                        mLayoutHint.setVisibility(View.GONE);
                        mLayoutBotton.setVisibility(View.VISIBLE);
                        mTvRetry.setVisibility(View.GONE);
                        if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                            mTvModifyBleName.setVisibility(View.GONE);
                        } else if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                            mTvModifyBleName.setVisibility(View.VISIBLE);
                        }
                        /**测量结束后，就停止 xs 体重测量工作*/
                        if (null != mWDKBTManager && 10 == anInt) {
                            // Only the XS final state stops the Bluetooth manager here. A BW final
                            // flag of "1" keeps the connection until the user saves or discards.
                            mWDKBTManager.resetAll();
                        }
                    }
                    break;

                // Applies a rename only while the connected hint is still shown. It stores the new
                // name as the scanned name, so a later rename compares against it.
                case MSG_MODIFY_BLE_NAME_SUCCESS:
                    if (mLayoutHint.getVisibility() == View.VISIBLE
                            && mHint_1.getVisibility() == View.VISIBLE
                            && mHint_1.getText().toString().contains("已经连接")) {
                        Object obj = msg.obj;
                        if (obj != null) {
                            WDKDataManager.mScanDeviceName = obj.toString();
                            mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to),
                                    obj.toString()));
                        }
                    }
                    break;
                // Advertisement readings from onBroadcastData. The value is shown live and the
                // label uses broadCastData[0]; only a final status byte stops scanning and packs
                // the reading.
                case MSG_BROADCAST_DATA:
                    String[] broadCastData = (String[]) msg.obj;
                    String weightText2 = broadCastData[1] + "kg";
                    mGifBluetooth.setVisibility(View.GONE);
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    String weight = broadCastData[1];
                    try {
                        double weightDouble = Double.parseDouble(weight);
                        // Values above 200 show the overload text, play sound 4 and skip the kg
                        // span. A value that fails to parse leaves the previous text in place.
                        if (weightDouble > 200) {
                            ((NewWeightTabActivity) mActivity).soundPlayer.play(4);
                            mTvMeasureValue.setText("超载");
                        } else {
                            mTvMeasureValue.setText(handleMeasureValue(weightText2, weightText2
                                    .indexOf('k'), 37, 22));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLayoutBotton.setVisibility(View.INVISIBLE);
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mHint_1.setVisibility(View.VISIBLE);
                    mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple),
                            broadCastData[0]));
                    mHint_2.setVisibility(View.GONE);
                    mTvRetry.setVisibility(View.GONE);
                    mTvModifyBleName.setVisibility(View.GONE);

                    int i = msg.arg1;
                    // arg1 holds the unit/status byte from onBroadcastData; 0x41 and 0x61 mark a
                    // final reading.
                    if (i == 0x41 || i == 0x61) {
                        mWDKBTManager.stopCdTimer();
                        mWDKBTManager.stopScan();

                        // 结果保存按钮显示
                        mLayoutBotton.setVisibility(View.VISIBLE);

                        // The record time is the phone's clock when the message is handled, in the
                        // yyyyMMdd HH:mm:ss form that handleWhenUploadFail parses back.
                        String format = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("weightRecordTime", format);
                        map2.put("weightData", broadCastData[1]);
                        packWeightData(map2);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * The first span ends at index, so every character before 'k' gets the first size; index must
     * not be -1, or setSpan throws.
     */
    private SpannableString handleMeasureValue(String str, int index, int firstSize, int secondSize) {
        // For "72.5kg" the index of 'k' is 4, so "72.5" gets 37 and "kg" gets 22. The true flag
        // makes both sizes density-independent pixels.
        SpannableString sp = new SpannableString(str);
        sp.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(secondSize, true), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Keeps a reading whose upload failed. It announces the reading by broadcast, stores it in the
     * database (with BMI when the height is known), and adds the serial to the user's set of
     * devices that have cached data.
     */
    private void handleWhenUploadFail() {
        Intent intent = null;
        int weightHeight;
        int userId;

        // Without a serial, this falls back to the one that XS onDeviceSerial stored under the key
        // userId_address. If there is none, nothing is broadcast or saved.
        if (TextUtils.isEmpty(mWDevice.getDeviceSerial())) {
            String strCacheDeviceSerial = LoginInfoSp.getInstance(mActivity).getUserId() + "_";
            strCacheDeviceSerial = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp",
                    strCacheDeviceSerial + WDKDataManager.mScanDeviceAddress, "");
            if (TextUtils.isEmpty(strCacheDeviceSerial)) {
                return;
            } else {
                mWDevice.setDeviceSerial(strCacheDeviceSerial);
            }
        }

        // Relies on packWeightData having run; the save button is made visible only on paths that
        // pack a record. An empty list would throw here.
        WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);
        String weightString = weightDataNew.getWeight();
        String recordTime = weightDataNew.getRecordtime();
        intent = new Intent("action_refresh_weight_data");
        intent.putExtra("weightTime", recordTime);
        intent.putExtra("weightValue", weightString);
        mActivity.sendBroadcast(intent);

        weightHeight = LoginInfoSp.getInstance(mActivity).getHeight();
        userId = LoginInfoSp.getInstance(mActivity).getUserId();
        WeightInfo mWinfo = new WeightInfo();

        // BMI is weight divided by the square of height in metres, cut to one decimal. 70.0 kg at
        // 175 cm gives 70.0 / 3.0625 = 22.857…, stored as "22.8". A height of 0 or less stores no
        // BMI.
        if (weightHeight > 0) {
            BigDecimal bigDecimal = new BigDecimal(weightString);
            BigDecimal bigDecimal1 = new BigDecimal(weightHeight);
            bigDecimal1 = bigDecimal1.multiply(new BigDecimal("0.01"));
            bigDecimal1 = bigDecimal1.multiply(bigDecimal1);
            BigDecimal bigDecimal2 = bigDecimal.divide(bigDecimal1, 1, BigDecimal.ROUND_DOWN);
            mWinfo.setBMI(bigDecimal2.floatValue() + "");
        }

        // Parses the pattern packWeightData stores, then divides milliseconds by 1000 to get
        // seconds for the record time.
        long recordTimestamp = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recordTime) / 1000;
        mWinfo.setHeight(weightHeight + "");                    // 关于体质的
        mWinfo.setRecordeTime(recordTimestamp + "");
        mWinfo.setUserId(userId + "");
        mWinfo.setWeight(weightString);
        mWinfo.setUploadflag("1");
        mWinfo.setDeviceModel(mWDevice.getDeviceModel());
        mWinfo.setDeviceSerial(mWDevice.getDeviceSerial());
        // The row is stored under the current user's id with uploadflag "1".
        mDbManager.insertWeightInfo(userId + "", mWinfo);

        // 缓存数据相关的设备号用于上传
        String strCacheDeviceSerial;
        Set<String> strSetDeviceSerial = null;

        // The cached serials are a string form of a Set produced by WeightUtil. Empty entries are
        // dropped before the current serial is added, and adding a serial already present leaves
        // the set unchanged.
        strCacheDeviceSerial = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp",
                userId + "_cacheWeightDeviceSerial", "");
        if (TextUtils.isEmpty(strCacheDeviceSerial)) {
            strSetDeviceSerial = new HashSet<>();
            strSetDeviceSerial.add(mWDevice.getDeviceSerial());
        } else {
            // If the stored string does not parse to a set, nothing below writes to preferences.
            strSetDeviceSerial = (Set<String>) WeightUtil.parseStringToData(strCacheDeviceSerial);
            if (null != strSetDeviceSerial) {
                if (strSetDeviceSerial.size() > 0) {
                    Iterator<String> iterator = strSetDeviceSerial.iterator();
                    while (iterator.hasNext()) {
                        String serial = iterator.next();
                        if (TextUtils.isEmpty(serial)) {
                            iterator.remove();
                        }
                    }
                }
                strSetDeviceSerial.add(mWDevice.getDeviceSerial());
            }
        }

        // 每次操作缓存到 sp
        if (null != strSetDeviceSerial) {
            // Two entries are written: a flag set to true under
            // userId_cacheWeightDataHasUpload_serial, and the updated serial set under
            // userId_cacheWeightDeviceSerial.
            strCacheDeviceSerial = WeightUtil.parseDataToString(strSetDeviceSerial);
            if (!TextUtils.isEmpty(strCacheDeviceSerial)) {
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp",
                        userId + "_cacheWeightDataHasUpload_" + mWDevice.getDeviceSerial(),
                        true);
                // 记录设备信息
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp",
                        userId + "_cacheWeightDeviceSerial", strCacheDeviceSerial);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database manager is also fetched again in startMeasure.
        mDbManager = DBManager.getInstance(mActivity);
    }

    protected void sendBroadcastHideBlePlate() {
        // The hide broadcast is sent at the start of each session and skipped when the fragment
        // has no activity.
        if (mActivity != null) {
            Intent intent = new Intent();
            intent.setAction("action_hide_ble_device_upload");
            mActivity.sendBroadcast(intent);
        }
    }

    /**
     * Binds the BW data callback and the scan callback. onStartRead may later rebind
     * mWDKDeviceOper to the XS callback, and each startMeasure calls this again, which restores
     * the BW one.
     */
    private void initLorreroSDK() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * Starts a session. It is ignored while one is ongoing; otherwise it initializes the SDK
     * before retryConnect, which needs mWDKBTManager to start the scan.
     */
    public void startMeasure() {
        if (isOngoing) {
            return;
        }
        mDbManager = DBManager.getInstance(mActivity);
        sendBroadcastHideBlePlate();
        initLorreroSDK();
        retryConnect();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight_measure, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mGifBluetooth = view.findViewById(R.id.iv_gif_bluetooth);
        mTvMeasureValue = view.findViewById(R.id.tv_measure_value);
        mLayoutHint = view.findViewById(R.id.layout_hint);
        mHint_1 = view.findViewById(R.id.tv_hint_1);
        mHint_2 = view.findViewById(R.id.tv_hint_2);
        mLayoutBotton = view.findViewById(R.id.layout_button);
        mTvRetry = view.findViewById(R.id.tv_retry);
        mTvModifyBleName = view.findViewById(R.id.tv_modify_ble_name);

        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tv_not_save).setOnClickListener(this);
        mTvRetry.setOnClickListener(this);
        mTvModifyBleName.setOnClickListener(this);
    }

    /**
     * Save uploads the packed record with mHandler as the reply target, so the result returns
     * through the upload reply case. Discard and back end the session, Retry restarts the scan,
     * and rename opens one reused dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            backToWeightGraph(true);
        } else if (id == R.id.tv_save) {
            // BW 设备先断开连接，再上传数据
            if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                mWDKDeviceOper.disconnect();
            }
            WHttpUtil.uploadWeightDataNew(mActivity, mHandler, mUploadData, mWDevice);

        } else if (id == R.id.tv_not_save) {
            backToWeightPage();

        } else if (id == R.id.tv_retry) {
            retryConnect();

        } else if (id == R.id.tv_modify_ble_name) {
            // The dialog is created on the first rename and reused afterwards, along with its
            // views and the serial suffix it showed first.
            if (mModifyBleNameDialog == null) {
                mModifyBleNameDialog = new ModifyBleNameDialog(mActivity, R.style.myDialog2);
            }
            mModifyBleNameDialog.show();
        }
    }

    /**
     * 测量结束
     */
    public void backToWeightGraph(final boolean isNeedFinish) {
        // Disconnects a BW scale at once. The timer stop, scan stop, manager reset and optional
        // finish happen 400 ms later on mHandler, but isOngoing is cleared before that delayed
        // step runs.
        if (mDeviceSign == WDKEnumManger.DeviceSign.BW && null != mWDKDeviceOper) {
            mWDKDeviceOper.disconnect();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mWDKBTManager) {
                    mWDKBTManager.stopCdTimer();
                    mWDKBTManager.stopScan();
                    mWDKBTManager.resetAll();
                }
                if (isNeedFinish && mActivity != null) {
                    mActivity.finish();
                }
            }
        }, 400);

        isOngoing = false;
    }

    /**
     * 测量结束
     */
    private void backToWeightPage() {
        // Same teardown as backToWeightGraph, but instead of finishing the activity it switches
        // the host back to tab 0 after 400 ms.
        if (mDeviceSign == WDKEnumManger.DeviceSign.BW && null != mWDKDeviceOper) {
            mWDKDeviceOper.disconnect();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mWDKBTManager) {
                    mWDKBTManager.stopCdTimer();
                    mWDKBTManager.stopScan();
                    mWDKBTManager.resetAll();
                }

                if (mActivity instanceof NewWeightTabActivity) {
                    ((NewWeightTabActivity) mActivity).setTabSelect(0);
                }
            }
        }, 400);

        isOngoing = false;
    }

    /**
     * 重试连接体重称, 恢复初始界面
     */
    private void retryConnect() {
        ((NewWeightTabActivity) mActivity).soundPlayer.play(1);
        // Resets the screen to the scanning state, showing the animated icon and the "0.00kg" text
        // that MSG_CONNECTED later reformats, then starts a weight scan. Needs initLorreroSDK to
        // have run and a NewWeightTabActivity host.
        mGifBluetooth.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_gif_bluetooth",
                "mipmap", R.mipmap.icon_gif_bluetooth, mActivity.getPackageName());
        mGifBluetooth.setImageResource(bitmap, true, R.mipmap.icon_gif_bluetooth);
        mTvMeasureValue.setVisibility(View.GONE);
        mTvMeasureValue.setText("0.00kg");
        mLayoutHint.setVisibility(View.VISIBLE);
        mHint_1.setVisibility(View.VISIBLE);
        mHint_1.setText(getResources().getString(R.string.connecting_weight));
        mHint_2.setVisibility(View.GONE);
        mLayoutBotton.setVisibility(View.INVISIBLE);
        mTvRetry.setVisibility(View.GONE);
        mTvModifyBleName.setVisibility(View.GONE);
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
        isOngoing = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs the same teardown without finishing the activity; the manager reset still happens 400
     * ms later on mHandler.
     */
    @Override
    public void onDestroy() {
        backToWeightGraph(false);
        isOngoing = false;
        super.onDestroy();
    }

    /**
     * 连接手机蓝牙的回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        // A scan timeout counts as a disconnect if the connected hint is already shown; otherwise
        // it counts as a failure to find or connect.
        @Override
        public void onScanTimeout() {
            if (mLayoutHint.getVisibility() == View.VISIBLE
                    && mHint_1.getVisibility() == View.VISIBLE
                    && mHint_1.getText().toString().contains("已经连接")) {
                // 扫描超时，但已经连接过设备
                mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
            } else {
                // 其他情况
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        // Receives the kind of device found. It clears the previous model and serial so an earlier
        // device's values are not reused, then starts the connection for that kind.
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            mDeviceSign = deviceSign;
            mWDevice.setDeviceModel(null);
            mWDevice.setDeviceSerial(null);
            if (deviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                // XS scales need the XS init and callback before connecting; BW keeps the callback
                // set in initLorreroSDK.
                initLorreroSDK_XS();
                mWDKDeviceOper.clear();
                mWDKDeviceOper.connectDevice_XS();
            } else if (deviceSign == WDKEnumManger.DeviceSign.BW) {
                mWDKDeviceOper.clear();
                mWDKDeviceOper.connectDevice();
            }
        }

        @Override
        public void onConnectTimeout() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectFail() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        // Status 0 is handled as a connection failure. Any other status is a disconnect, which
        // acts only once the connected hint is shown.
        @Override
        public void onDisconnect(int status) {
            if (status == 0) {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            } else {

                mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
            }
        }

        // Builds the label from the name and the last two address octets and records model and
        // serial from the advertisement. It then decodes the payload and forwards plausible
        // readings as MSG_BROADCAST_DATA.
        @Override
        public void onBroadcastData(String deviceName, String deviceAddress, byte[] adv_data) {
            StringBuilder builder = new StringBuilder(deviceName + " ");
            String[] address;
            if (!TextUtils.isEmpty(deviceAddress)) {
                address = deviceAddress.split(":");
                if (address != null) {
                    if (address.length == 6) {
                        builder.append(address[4]);
                        builder.append(address[5]);
                    }
                }
                // Model and serial are set from the advertisement only when an address is present.
                setDeviceModelAndSerial(deviceName, address);
            }

            // Payloads shorter than 0x11 (17) bytes are ignored before any index is read.
            if (adv_data == null || adv_data.length < 0x11) {
                return;
            }
            int[] bData = WDKTool.byte2Int(adv_data);
            // 特征值
            int division = bData[9];
            // 体重数据
            String strWeight = "" + WDKTool.getIntWithRange(bData, 10, 2);

            // The raw value from the two bytes at index 10 is scaled by 0.01 and cut to one
            // decimal with rounding mode 1 (ROUND_DOWN). For example, 7256 becomes 72.56 and then
            // 72.5.
            BigDecimal bWeight = new BigDecimal(strWeight).multiply(new BigDecimal("0.01"))
                    .setScale(1, 1);

            // Splits byte 14 into its two hex digits, so 0x2a gives flag '2' and unit 'a'. Both
            // are only logged; the whole byte travels on in arg1 and arg2.
            String strFlagUnit = String.format("%02x", bData[14]);
            char flag = strFlagUnit.charAt(0);
            char unit = strFlagUnit.charAt(1);

            // Raw values of 65535 or more are dropped, and no message is posted for them.
            mlog.info("division = " + division + ", bWeight = " + bWeight + ", flag = " + flag + ", unit = " + unit);
            // 体重数值小于 65535
            if (Long.parseLong(strWeight) < 65535) {
                // 将关键信息回传
                String[] s = {builder.toString(), bWeight.toString()};
                // The unit/status byte is passed in arg1 and arg2.
                mHandler.obtainMessage(MSG_BROADCAST_DATA, bData[14], bData[14], s).sendToTarget();
            }
        }
    };

    /**
     * 连接设备，处理设备和APP数据交换
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        // Set once a flag of "1" is seen. After that, onWeightData ignores further readings until
        // onConnectDevice clears it on the next connection.
        private String tempMeasureFlag;
        // The full name being written, kept so onModifyDeviceName can store and report it.
        private String mModifyBleName;

        @Override
        public void onOvertimeAlert() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        // Each BW connection starts the chain: connect, type and model, serial, server time, then
        // device time.
        @Override
        public void onConnectDevice(int errorCode) {
            tempMeasureFlag = null;
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        // Only models containing "BW" count as connected. Anything else, including an empty model,
        // leads to the failure screen.
        @Override
        public void onDeviceTypeAndModel(int deviceType, String deviceModel) {
            mWDevice.setDeviceModel(deviceModel);
            if (!TextUtils.isEmpty(deviceModel) && deviceModel.contains("BW")) {
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                mWDKDeviceOper.readDeviceSerial();
            } else {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        // Stores the scanned name under the serial, then requests the server time. The reply
        // reaches mHandler, which calls readDeviceTime, and onDeviceTime finishes the clock check.
        @Override
        public void onDeviceSerial(String deviceSerial) {
            PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", deviceSerial,
                    WDKDataManager.mScanDeviceName);
            mWDevice.setDeviceSerial(deviceSerial);
            mWDevice.setTimeZone("8");  //临时值

            WHttpUtil.getSyncTimeSet(mActivity, mHandler, mWDevice);
            /**设备校准流程
             * 1 获得服务器时间和时区
             * 2 读取设备时间 readDeviceTime
             * 3 设备时间和服务器时间相差不超过阈值则不设置，否则 modifyDeviceTime 设置
             * */
        }

        // Stops the alert timer and compares the device clock with the server time from the
        // time-set reply. A device time that does not parse as yyyyMMddHHmmss skips the check.
        @Override
        public void onDeviceTime(String deviceTime) {
            mWDKDeviceOper.stopAlertTimer();

            // 比较服务器时间和设备时间
            Date date = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", deviceTime);
            if (date != null) {
                // A gap of 90000 ms is 90 s, so with mSplitMills at 60 the server time is written
                // to the device. A gap of 30000 ms leaves the clock unchanged.
                if ((Math.abs(mServerMillis - date.getTime())) / 1000L >= mSplitMills) {
                    String serverTime = DateUtil.getDateStr("yyyyMMddHHmmss", mServerMillis);
                    mWDKDeviceOper.modifyDeviceTime(mServerZone, serverTime);
                }
            }
        }

        @Override
        public void onModifyDeviceTime(int errorCode) {
            mWDKDeviceOper.stopAlertTimer();
        }

        // Forwards readings up to and including the first final one, which is still posted. Later
        // readings are dropped until the next connection.
        @Override
        public void onWeightData(Map<String, Object> map) {
            mWDKDeviceOper.stopAlertTimer();
            if (map != null && TextUtils.isEmpty(tempMeasureFlag)) {
                String weightMeasureFag = map.get("weightMeasureFag").toString();
                if ("1".equals(weightMeasureFag)) {
                    tempMeasureFlag = weightMeasureFag;
                }
                mHandler.obtainMessage(MSG_MEASURE_CALLBACK, map).sendToTarget();
            }
        }

        // Second step of a rename started from the dialog's confirm button. It takes the full name
        // from that dialog, builds the name command with PedoUtil and writes it.
        @Override
        public void onModifyDeviceNameConfig(int errorCode) {
            mWDKDeviceOper.stopAlertTimer();
            mModifyBleName = mModifyBleNameDialog.getModifyBleName();
            String cmd = PedoUtil.getChangeDeviceNameCmd(mModifyBleName, "");
            mWDKBTManager.writeCommand(cmd);
        }

        // Returns the characteristic mode to NORMAL whatever the result. Only on error code 0 does
        // it record the name under the serial and update the screen; it always clears the dialog
        // input.
        @Override
        public void onModifyDeviceName(int errorCode) {
            mWDKDeviceOper.stopAlertTimer();
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
            if (errorCode == 0x00) {
                // 记录设备序列号对应的蓝牙名称
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp",
                        mWDevice.getDeviceSerial(), mModifyBleName);
                mHandler.obtainMessage(MSG_MODIFY_BLE_NAME_SUCCESS, mModifyBleName).sendToTarget();
            }
            if (mModifyBleNameDialog != null) {
                mModifyBleNameDialog.resetEtInput();
            }
        }
    };

    // 打包数据加入 mUploadData，点击保存后上传
    private void packWeightData(Map<String, Object> map) {
        ((NewWeightTabActivity) mActivity).soundPlayer.play(3);
        // Plays sound 3, then stores the single record with the current user id. The map must hold
        // weightRecordTime and weightData.
        String recordTime = map.get("weightRecordTime").toString();
        String weight = map.get("weightData").toString();
        mUploadData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId() + "");
        WeightDataNew weightData = new WeightDataNew();
        weightData.setRecordtime(recordTime);
        weightData.setWeight(weight);
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(weightData);
    }

    /**
     * *_*小沙网体重分割线
     */

    private void setDeviceModelAndSerial(String deviceName, String[] address) {
        // Builds a serial from fixed digits, the name and the address. "AB123" with
        // "11:22:33:44:55:66" gives 068000000 + 123 + twelve zeros + 112233445566. A name that is
        // null or not five characters long uses 000 instead.
        mWDevice.setDeviceModel(deviceName);
        String temp = "068000000";
        if (deviceName != null && deviceName.length() == 5) {
            temp += deviceName.substring(2);
        } else {
            temp += "000";
        }
        temp += "000000000000";
        StringBuilder builder = new StringBuilder(temp);
        if (address != null) {
            for (int i = 0; i < address.length; i++) {
                builder.append(address[i]);

            }
        }
        mWDevice.setDeviceSerial(builder.toString());
    }

    /**
     * Data callback for XS scales, set by initLorreroSDK_XS. It reports connection, serial and
     * weight, and it does not run the server time check.
     */
    private WDKDataCallback mWDKDeviceOperCallback_XS = new WDKDataCallback() {
        private String tempMeasureFlag;

        @Override
        public void onOvertimeAlert() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectDevice_XS(int result, int isNotify) {
            tempMeasureFlag = null;
            // isNotify 0 is the success case: the model is set to the XS model, the connected
            // screen is shown, and the serial is read next.
            if (isNotify == 0) {
                mWDevice.setDeviceModel(WDKDataManager.MODEL_WEIGHT_XS);
                int id = WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_0280);
                if (WDKDataManager.MODEL_ID_8002.equalsIgnoreCase(WDKDataManager.mModelId) &&
                        id == WDKDataManager.mManufacturerId) {
                    // 厂商ID: 0280, 型号ID: 8002
                    mWDevice.setDeviceModel(WDKDataManager.MODEL_WEIGHT_XS);
                }
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                mWDKDeviceOper.readDeviceSerial_XS();
            } else {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        // Besides the serial-to-name entry, this stores the serial under userId_address, which
        // handleWhenUploadFail reads when mWDevice has no serial.
        @Override
        public void onDeviceSerial(String deviceSerial) {
            PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", deviceSerial,
                    WDKDataManager.mScanDeviceName);
            String strCacheDeviceSerial = LoginInfoSp.getInstance(mActivity).getUserId() + "_";
            strCacheDeviceSerial = strCacheDeviceSerial + WDKDataManager.mScanDeviceAddress;
            PreferenceHelper.put(mActivity, "deviceLocalRecord.sp",
                    strCacheDeviceSerial, deviceSerial);
            mWDevice.setDeviceSerial(deviceSerial);
        }

        @Override
        public void onWeightData(Map<String, Object> map) {
            mWDKDeviceOper.stopAlertTimer();
            if (map != null && TextUtils.isEmpty(tempMeasureFlag)) {
                String weightMeasureFag = map.get("weightMeasureFag").toString();
                if ("1".equals(weightMeasureFag)) {
                    tempMeasureFlag = weightMeasureFag;
                    // Starts the teardown on the first final flag. backToWeightGraph disconnects
                    // only BW devices, so for XS it just stops and resets the manager 400 ms
                    // later, without finishing the activity.
                    backToWeightGraph(false);
                }
                mHandler.obtainMessage(MSG_MEASURE_CALLBACK, map).sendToTarget();
            }
        }
    };

    /**
     * Replaces the data callback on the shared WDKDeviceOperation instance; the scan callback set
     * in initLorreroSDK stays in place.
     */
    private void initLorreroSDK_XS() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init_XS(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback_XS);
    }

    /**
     * Rename dialog. The user types a prefix, the last four characters of the device serial are
     * appended, and confirming sends the rename command only when the result differs from the
     * scanned name.
     */
    public class ModifyBleNameDialog extends Dialog implements View.OnClickListener {
        private EditText mEtInputBleName;
        private TextView mTvDeviceSerial_4;
        private Context mContext;

        public ModifyBleNameDialog(Context context) {
            super(context);
        }

        public ModifyBleNameDialog(Context context, int themeResId) {
            super(context, themeResId);
            // This is the constructor the fragment uses; touching outside the dialog leaves it
            // open.
            this.setCanceledOnTouchOutside(false);  //在外部点击dialog不会使其消失
            mContext = context;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_modify_ble_name);
            mEtInputBleName = (EditText) findViewById(R.id.et_input_ble_name);
            mTvDeviceSerial_4 = (TextView) findViewById(R.id.tv_device_serial_4);
            TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
            // onCreate runs once per dialog instance and the fragment reuses one instance, so the
            // suffix is the serial at first show. The serial must exist and have at least four
            // characters.
            String ds = mWDevice.getDeviceSerial();
            String deviceSerial_4 = ds.substring(ds.length() - 4);
            mTvDeviceSerial_4.setText(deviceSerial_4);

            tvConfirm.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            mEtInputBleName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's search action closes the dialog without sending anything.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mEtInputBleName.setOnClickListener(this);
        }

        public void resetEtInput() {
            mEtInputBleName.setText("");
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_confirm) {
                // CONFIG mode and this command start the rename; the flow continues in
                // onModifyDeviceNameConfig and onModifyDeviceName.
                if (!getModifyBleName().equals(WDKDataManager.mScanDeviceName)) {
                    mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
                    // 通知更名指令
                    mWDKBTManager.writeCommand("1A010000");
                }
                dismiss();

            } else if (id == R.id.tv_cancel) {
                mEtInputBleName.setText("");
                dismiss();

            } else if (id == R.id.et_input_ble_name) {
                mEtInputBleName.requestFocus();
            }
        }

        /**
         * Empty input falls back to the field's hint. Input "Scale" with the suffix "EEFF" gives
         * "ScaleEEFF".
         */
        public String getModifyBleName() {
            String bleName = mEtInputBleName.getText().toString();
            if (!TextUtils.isEmpty(bleName)) {
                return bleName + mTvDeviceSerial_4.getText().toString();
            } else {
                bleName = mEtInputBleName.getHint().toString() + mTvDeviceSerial_4.getText().toString();
                return bleName;
            }
        }
    }

}
