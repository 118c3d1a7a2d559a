/*
 * Runs a weight measurement screen for Bluetooth scales: it starts an SDK reconnect or scan, then
 * follows either a connected flow (XS or BW scales, each with its own data callback) or an
 * advertising-packet flow, and shows the scale reading minus a saved clothing weight. SDK
 * callbacks report by posting messages to one Handler, which drives the scale-related view updates
 * and the shared fields realityWeight, mDeviceSign and the upload record. When a reading is final,
 * packWeightData fills a single-record upload object and the save/discard buttons appear; saving
 * uploads it, and the handler then submits the weight on success or stores it locally on failure.
 * For BW scales the data callback also syncs the device clock with server time, and a reusable
 * dialog renames the device.
 */
package com.lorrero.dascom.module_health.fragment.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.IsShowClothingWeight;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.NewWeightMeasureActivity;
import com.lorrero.dascom.module_health.activity.SettingClothingWeightActivity;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WeightUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 体测页面
 */

public class WeightMeasureFragment extends BaseFragment implements View.OnClickListener, WDKFieldManager {

    private static final String TAG = WeightMeasureFragment.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(WeightMeasureFragment.class);

    /**
     * Message codes handled by mHandler for SDK events; the switch also uses the literals 1117,
     * 2114 and 55, so new codes must not collide with them.
     */
    private static final int MSG_CONNECTED = 3;
    private static final int MSG_CONNECT_FAIL = 2;

    private static final int MSG_MEASURE_CALLBACK = 4;
    private static final int MSG_BROADCAST_DATA = 6;
    private static final int MSG_MODIFY_BLE_NAME_SUCCESS = 5;

    private DBManager mDbManager;

    /**
     * startMeasure returns at once while this is true; backToWeightGraph, backToWeightPage and
     * onDestroy reset it to false.
     */
    private boolean isOngoing = false;
    /**
     * Model and serial of the scale being read. onStartRead clears both, then connect callbacks,
     * broadcast parsing or the stored lookup in handleWhenUploadFail fill them, and upload, local
     * storage and the rename dialog read them.
     */
    private final WeightDevice mWDevice = new WeightDevice();
    /**
     * Upload payload reused across readings; packWeightData clears its list and adds one record,
     * so it carries only the latest final reading.
     */
    private final WeightUploadDataNew mUploadData = new WeightUploadDataNew();
    private WDKBTManager mWDKBTManager;
    private WDKDeviceOperation mWDKDeviceOper;

    /**
     * Server time reference set by the time-sync reply case (nowdate seconds times 1000) and
     * compared with the device clock in onDeviceTime, where mSplitMills is the allowed drift in
     * seconds.
     */
    private long mServerMillis;
    private int mServerZone;
    private int mSplitMills;

    /**
     * Scale kind from onStartRead; decides whether saving or leaving disconnects the device, which
     * connected-label format is shown, and whether the rename link appears.
     */
    private WDKEnumManger.DeviceSign mDeviceSign;
    private TextView mTvMeasureValue;
    private TextView tv_unit_hint;
    private TextView scale_weight_num;
    private TextView reduce_weight_tip;
    private LinearLayout ll_scan_page;
    private LinearLayout mLayoutHint;
    private TextView mHint_1;
    private LinearLayout mLayoutBotton;
    private ModifyBleNameDialog mModifyBleNameDialog;
    private TextView mTvModifyBleName;
    private LinearLayout setting_clothing_weight;
    private TextView clothing_weight_text;
    /**
     * Clothing weight string read once from preferences in onViewCreated; the handler turns an
     * empty value into "0" so later parsing gets a number.
     */
    private String paramNum;
    /**
     * Scale reading minus clothing weight, written by the measure and broadcast cases and read by
     * packWeightData as the weight to upload. The display clamps negatives to 0.00 while this
     * field keeps the computed value.
     */
    private float realityWeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDbManager = DBManager.getInstance(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.health_weight, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll_scan_page = (LinearLayout) view.findViewById(R.id.ll_scan_page);
        ll_scan_page.setVisibility(View.VISIBLE);
        ImageView iv_ble_scan = (ImageView) view.findViewById(R.id.iv_ble_scan);
        setting_clothing_weight = view.findViewById(R.id.setting_clothing_weight);
        clothing_weight_text = (TextView) view.findViewById(R.id.clothing_weight_text);
        // The clothing-weight entry is shown only when the callback reports 1; any other value
        // hides it.
        IsShowClothingWeight.getInstance().showClothingWeight(mActivity, new IsShowClothingWeight.HttpRequestBack() {
            @Override
            public void showWeight(Integer weightNum) {
                if (weightNum == 1) {
                    setting_clothing_weight.setVisibility(View.VISIBLE);
                } else {
                    setting_clothing_weight.setVisibility(View.GONE);
                }
            }
        });
        paramNum = (String) SharedPreUtils.getParam(mActivity, Constants.clothingWeightNum, "");
        Log.e("去除衣物重量11   ","paramNum  "+paramNum);
        // Only a non-empty value other than "0" replaces the default label with the formatted
        // clothing weight.
        if (!TextUtils.isEmpty(paramNum)&&!"0".equals(paramNum)){
            String string = String.format(mActivity.getResources().getString(R.string.already_setting_clothing_weight),paramNum);
            clothing_weight_text.setText(string);
        }
        GlideUtils.displayGif(mActivity,iv_ble_scan,R.drawable.base_ble_white_scan);
        mTvMeasureValue = (TextView) view.findViewById(R.id.tv_measure_value);
        tv_unit_hint = (TextView) view.findViewById(R.id.tv_unit_hint);
        mLayoutHint = (LinearLayout) view.findViewById(R.id.layout_hint);
        mHint_1 = (TextView) view.findViewById(R.id.tv_hint_1);
        scale_weight_num = (TextView) view.findViewById(R.id.scale_weight_num);
        reduce_weight_tip = (TextView) view.findViewById(R.id.reduce_weight_tip);
        mLayoutBotton = (LinearLayout) view.findViewById(R.id.layout_button);
        mTvModifyBleName = (TextView) view.findViewById(R.id.tv_modify_ble_name);
        // Save, discard, rename and clothing-weight taps all go to onClick, which tells them apart
        // by view id.
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tv_not_save).setOnClickListener(this);
        mTvModifyBleName.setOnClickListener(this);
        setting_clothing_weight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) { //绑定并上传
            // BW scales are disconnected before uploading; if that is reported through
            // onDisconnect, the resulting MSG_CONNECT_FAIL is ignored because the save buttons are
            // visible by then.
            if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                mWDKDeviceOper.disconnect();
            }
            ((NewWeightMeasureActivity) mActivity).showLoading();
            // mHandler receives the reply, so the upload-result case in the switch either goes on
            // to submit the weight or falls back to handleWhenUploadFail.
            WHttpUtil.uploadWeightDataNew(mActivity, mHandler, mUploadData, mWDevice);
        } else if (id == R.id.tv_not_save) { //返回
            backToWeightPage();
        } else if (id == R.id.tv_modify_ble_name) { //修改蓝牙名称
            // Created once and reused; the dialog's onStart refreshes the serial suffix for the
            // current device.
            if (null == mModifyBleNameDialog) {
                mModifyBleNameDialog = new ModifyBleNameDialog(mActivity, R.style.myDialog2);
            }
            mModifyBleNameDialog.show();
        } else if (id == R.id.setting_clothing_weight) {
            //设置去掉衣物重量
            if (mWDKBTManager != null) {
                // Scanning and the activity's sound are stopped before the clothing-weight
                // settings screen opens.
                mWDKBTManager.stopScan();
            }
            if (((NewWeightMeasureActivity)mActivity).soundPlayer != null) {
                ((NewWeightMeasureActivity)mActivity).soundPlayer.stop();
            }
            Intent intent = new Intent(mActivity, SettingClothingWeightActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends an implicit broadcast with the hide-upload action before a measurement starts; does
     * nothing when the fragment has no activity.
     */
    protected void sendBroadcastHideBlePlate() {
        if (null != mActivity) {
            Intent intent = new Intent();
            intent.setAction("action_hide_ble_device_upload");
            mActivity.sendBroadcast(intent);
        }
    }

    /**
     * Binds the SDK singleton to the default BW data callback and the scan/connect callback.
     * onStartRead may rebind it to the XS callback, so startMeasure runs this on every start to
     * restore the default.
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
     * Entry point called from outside the fragment. The tag picks the connect mode in
     * retryConnect: 0 reconnects using the name and address held by the Bluetooth manager, 1
     * starts a fresh weight-scale scan.
     */
    public void startMeasure(int tag) {
        if (isOngoing) {
            return;
        }

        mDbManager = DBManager.getInstance(mActivity);

        sendBroadcastHideBlePlate();

        initLorreroSDK();
        retryConnect(tag);//0:MT_BLE_CATCH_MY_DEVICE    1:MT_BLE_SCAN_MY_DEVICE
    }

    /**
     * Fallback after a failed or rejected upload: broadcasts the reading so listeners can refresh,
     * then on a worker thread stores it in the local database, adds the serial to the user's
     * cached serial set and passes it to the activity's saveData. Returns without saving anything
     * when no serial can be found.
     */
    private void handleWhenUploadFail() {
        // A missing serial is looked up under the key uid + "_" + scanned address, which the XS
        // onDeviceSerial callback writes; e.g. user 42 gives a key starting "42_".
        if (TextUtils.isEmpty(mWDevice.getDeviceSerial())) {
            int uid = LoginInfoSp.getInstance(mActivity).getUserId();
            String key = uid + "_" + WDKDataManager.mScanDeviceAddress;
            String deviceSerial = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp", key, "");
            if (TextUtils.isEmpty(deviceSerial)) {
                return;
            }
            mWDevice.setDeviceSerial(deviceSerial);
        }

        List<WeightDataNew> list = mUploadData.getListWeightData();
        // Needs the record stored by packWeightData; the save button that leads here only becomes
        // visible in the same steps that call it.
        WeightDataNew wdn = list.get(0);

        final String weight = wdn.getWeight();
        final String recordtime = wdn.getRecordtime();

        // The time is in yyyyMMdd HH:mm:ss form and the weight is the clothing-adjusted value
        // placed in the record by packWeightData.
        Intent intent = new Intent("action_refresh_weight_data");
        intent.putExtra("weightTime", recordtime); //yyyyMMdd HH:mm:ss
        intent.putExtra("weightValue", weight);
        mActivity.sendBroadcast(intent);

        ThreadPoolUtil.getInstance().execute(() -> {

            int fHeight = LoginInfoSp.getInstance(mActivity).getHeight();
            final int uid = LoginInfoSp.getInstance(mActivity).getUserId();
            final WeightInfo weightInfo = new WeightInfo();

            // BMI is kilograms over metres squared, cut to one decimal: 70 kg at 175 cm gives 70 /
            // (1.75 × 1.75) = 70 / 3.0625 = 22.857…, stored as "22.8". With a height of zero or
            // less the BMI is left unset.
            if (fHeight > 0) {
                BigDecimal bW = new BigDecimal(weight);
                BigDecimal bH = new BigDecimal(fHeight).multiply(new BigDecimal("0.01"));
                float fBMI = bW.divide(bH.multiply(bH), 1, BigDecimal.ROUND_DOWN).floatValue();
                weightInfo.setBMI(fBMI + "");
            }
            weightInfo.setHeight(fHeight + "");

            // Stored in whole seconds; integer division drops the millisecond part of the parsed
            // time.
            final long rTime = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recordtime);
            final long recordTime = (rTime / 1000);
            weightInfo.setRecordeTime(recordTime + "");

            weightInfo.setUserId(uid + "");
            weightInfo.setWeight(weight);
            weightInfo.setUploadflag("1");
            weightInfo.setDeviceModel(mWDevice.getDeviceModel());
            weightInfo.setDeviceSerial(mWDevice.getDeviceSerial());
            mDbManager.insertWeightInfo(String.valueOf(uid), weightInfo);

            // The user's scale serials are kept as one serialized string; empty entries are
            // removed, the current serial is added, and the Set keeps duplicates out.
            String key = uid + "_cacheWeightDeviceSerial";
            String value = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp", key, "");
            Set<String> setValue;
            if (TextUtils.isEmpty(value)) {
                setValue = new HashSet<>();
                setValue.add(mWDevice.getDeviceSerial());
            } else {
                // If the stored string does not yield a set, setValue stays null and neither
                // preference below is written.
                setValue = (Set<String>) WeightUtil.parseStringToData(value);
                if (null != setValue) {
                    int size = setValue.size();
                    if (size > 0) {
                        Iterator<String> sIter = setValue.iterator();
                        String s;
                        while (sIter.hasNext()) {
                            s = sIter.next();
                            if (TextUtils.isEmpty(s)) {
                                sIter.remove();
                            }
                        }
                    }
                    setValue.add(mWDevice.getDeviceSerial());
                }
            }
            if (null != setValue) {
                String parseValue = WeightUtil.parseDataToString(setValue);
                if (!TextUtils.isEmpty(parseValue)) {
                    // Marks this serial as having data and rewrites the serial list; both writes
                    // are skipped when serialization gives an empty string.
                    key = uid + "_cacheWeightDataHasUpload_" + mWDevice.getDeviceSerial();
                    PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", key, true);

                    key = uid + "_cacheWeightDeviceSerial";
                    PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", key, parseValue);
                }
            }
            ((NewWeightMeasureActivity) mActivity).saveData(uid, Float.valueOf(weight), recordTime, -1.0F, mWDevice.getDeviceModel(), "1");
        });
    }

    /**
     * Ends the session: BW devices are disconnected at once, and 400 ms later the countdown timer,
     * scan and manager state are reset; the activity is closed only when isError is true. Called
     * with false by onDestroy and by the XS weight callback on its first in-progress reading.
     */
    public void backToWeightGraph(boolean isError) {
        if (mDeviceSign == WDKEnumManger.DeviceSign.BW && null != mWDKDeviceOper) {
            mWDKDeviceOper.disconnect(); //手动断开WDKDeviceOperation，而不是用mWDKBTManager
        }

        // The reset is deferred on mHandler, so it runs after the disconnect call above has
        // returned.
        mHandler.postDelayed(() -> {
            if (null != mWDKBTManager) {
                mWDKBTManager.stopCdTimer();
                mWDKBTManager.stopScan();
                mWDKBTManager.resetAll();
            }

            if (isError && null != mActivity) { //连接错误需要关闭页面
                ((NewWeightMeasureActivity) mActivity).closeCallback();
            }
        }, 400);

        this.isOngoing = false;
    }

    /**
     * Same teardown as backToWeightGraph except that the activity is closed after the delay in
     * every case; used by the discard button.
     */
    private void backToWeightPage() {
        if (mDeviceSign == WDKEnumManger.DeviceSign.BW && null != mWDKDeviceOper) {
            mWDKDeviceOper.disconnect(); //手动断开WDKDeviceOperation，而不是用mWDKBTManager
        }

        mHandler.postDelayed(() -> {
            if (null != mWDKBTManager) {
                mWDKBTManager.stopCdTimer();
                mWDKBTManager.stopScan();
                mWDKBTManager.resetAll();
            }

            ((NewWeightMeasureActivity) mActivity).closeCallback();
        }, 400);

        this.isOngoing = false;
    }


    //0:MT_BLE_CATCH_MY_DEVICE    1:MT_BLE_SCAN_MY_DEVICE
    private void retryConnect(int retry) {
        // Puts the screen back in its waiting state: value and clothing lines hidden, empty hint
        // shown, buttons invisible but still taking layout space, rename link gone.
        mTvMeasureValue.setVisibility(View.GONE);
        mTvMeasureValue.setText(getResources().getString(R.string.weight_default));
        scale_weight_num.setVisibility(View.GONE);
        reduce_weight_tip.setVisibility(View.GONE);
        mLayoutHint.setVisibility(View.VISIBLE);
        mHint_1.setVisibility(View.VISIBLE);
        mHint_1.setText("");
        mLayoutBotton.setVisibility(View.INVISIBLE);
        mTvModifyBleName.setVisibility(View.GONE);
        // Any tag other than 0 or 1 only resets the views and starts no connection.
        if (retry == 0) {
            mWDKBTManager.catchMyDevice(WDKBTConstant.XS_WEIGHT_SCAN_UUID, mWDKBTManager.getmDeviceName(), mWDKBTManager.getmDeviceAddress());
        } else if (retry == 1) {
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
        }
    }

    /**
     * Reuses backToWeightGraph without closing the activity; its delayed reset still runs on
     * mHandler after this returns.
     */
    @Override
    public void onDestroy() {
        backToWeightGraph(false);
        this.isOngoing = false;
        super.onDestroy();
    }

    /**
     * Derives model and serial from the advertised name and address. Example: name "AB123" (length
     * 5) gives "123", and address parts 11,22,33,44,55,66 give "068000000" + "123000000000000" +
     * "112233445566". A name of any other length or null uses "000".
     */
    private void setDeviceModelAndSerial(String deviceName, String[] deviceAddress) {
        mWDevice.setDeviceModel(deviceName);

        String subModelName;
        if (null != deviceName && deviceName.length() == 5) {
            subModelName = deviceName.substring(2);
        } else {
            subModelName = "000";
        }
        StringBuilder sb = new StringBuilder("068000000");
        sb.append(subModelName + "000000000000");

        // A null array adds nothing, so the serial then ends with the zero padding.
        for (int i = 0; null != deviceAddress && i < deviceAddress.length; i++) {
            sb.append(deviceAddress[i]);
        }

        mWDevice.setDeviceSerial(sb.toString());
    }

    /**
     * Plays a sound, then fills mUploadData with one final reading: weight is realityWeight as
     * last computed by the handler, origWeight is the raw value from the map. The map must contain
     * weightRecordTime and weightData, or toString throws on null.
     */
    private void packWeightData(Map<String, Object> map) {
        ((NewWeightMeasureActivity) mActivity).soundPlayer.play(3);
        final String recordTime = map.get("weightRecordTime").toString();
        final String weight = map.get("weightData").toString();

        mUploadData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId() + "");
        WeightDataNew wdn = new WeightDataNew();
        wdn.setRecordtime(recordTime);
        wdn.setWeight(String.valueOf(realityWeight));
        wdn.setOrigWeight(weight);
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(wdn);


    }

    /**
     * Scale events from every callback end up here. Returning false in each case lets the
     * Handler's own handleMessage run afterwards, which this anonymous Handler leaves as the
     * default.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Messages arriving after the fragment left its activity are dropped, since the cases
            // below use getResources and mActivity, which need an attached fragment.
            if (isDetached() || !isAdded()) {
                return false;
            }

            switch (msg.what) {
                case 1117: //同步时间设置返回
                    R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                    mlog.info(TAG + "rTimeSet = " + rTimeSet);
                    // Only a 0000 result updates the server time; the device clock is then read so
                    // onDeviceTime can compare the two.
                    if (rTimeSet != null && "0000".equals(rTimeSet.getResultCode().trim())) {
                        mSplitMills = rTimeSet.getSplitMills();
                        mServerZone = rTimeSet.getTimezone();
                        mServerMillis = Long.parseLong(rTimeSet.getNowdate()) * 1000L;
                        mWDKDeviceOper.readDeviceTime();
                    }
                    break;

                case 2114: //体重上传返回
                    final R_WeightUploadData r_weightUpload = (R_WeightUploadData) msg.obj;
                    mlog.info(TAG + "r_weightUpload = " + r_weightUpload);
                    // On success the step broadcast is sent, a loading message shown, and a second
                    // request (task 55) sends the weight text, its reply being handled by case 55.
                    // Any other result, including a null reply, falls back to
                    // handleWhenUploadFail.
                    if (null != r_weightUpload && "0000".equals(r_weightUpload.getResultCode().trim())) {
                        mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));

                        SimpleHUD.showLoadingMessage(mActivity, R.string.loading, false);

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        Hashtable<String, String> hashtable = new Hashtable<String, String>();
                        hashtable.put("userid", LoginInfoSp.getInstance(mActivity).getUserId() + "");
                        // The weight submitted here is taken from the displayed text, which can be
                        // "0.00" rather than the value that was uploaded.
                        hashtable.put("weight", mTvMeasureValue.getText().toString());// 提交体重
                        map.put("request", hashtable);
                        Task task = new Task(55, map);
                        HttpApi mHttpApi = new HttpApi(mActivity, mHandler, task);
                        mHttpApi.start();
                    } else {
                        handleWhenUploadFail();
                    }
                    break;

                case 55: //提交体重返回
                    if (null != msg.obj) {
                        // This reply carries the result code string itself; on 0000 the displayed
                        // weight is saved to the login profile and, after a 200 ms delay, the
                        // activity is flagged successful, its loading closed and the screen
                        // closed.
                        if ("0000".equals((String) msg.obj)) {
                            LoginInfoSp.getInstance(mActivity).saveWeight(mTvMeasureValue.getText().toString());
                            SimpleHUD.showSuccessMessage(mActivity, "保存成功");
                            mHandler.postDelayed(() -> {
                                ((NewWeightMeasureActivity) mActivity).isMeasureSuccess = true;
                                ((NewWeightMeasureActivity) mActivity).closeLoading();
                                ((NewWeightMeasureActivity) mActivity).closeCallback();
                            }, 200);
                        } else {
                            SimpleHUD.showErrorMessage(mActivity, "保存失败");
                        }
                    }
                    break;

                // Scan timeouts, connect timeouts and failures, disconnects and alert timeouts all
                // post this. The activity switches to its failure view only while no final reading
                // is waiting; once the save buttons are visible, a drop is ignored so the reading
                // can still be saved.
                case MSG_CONNECT_FAIL:
                    //连接不上，处理方式可以是提示用户无法连接上设备，或者是直接返回
                    if (mLayoutBotton.getVisibility() != View.VISIBLE) {
                        //进入连接失败位置页面
                        ((NewWeightMeasureActivity) mActivity).isError = true;
                        ((NewWeightMeasureActivity) mActivity).scanModel();
                        // The SDK connection is also closed when switching to the failure view.
                        mWDKDeviceOper.disconnect();
                    }

                    break;
                // Posted by both data callbacks after a successful connection: stops the
                // countdown, hides the scan animation and shows a connected label built for the
                // device kind.
                case MSG_CONNECTED: { //连接成功
                    //载入动画页面移除
                    ((NewWeightMeasureActivity) mActivity).soundPlayer.play(2);
                    mWDKBTManager.stopCdTimer();
                    ll_scan_page.setVisibility(View.GONE);
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(paramNum)||"0".equals(paramNum)){
                        scale_weight_num.setVisibility(View.GONE);
                        reduce_weight_tip.setVisibility(View.GONE);
                    }else {
                        scale_weight_num.setVisibility(View.VISIBLE);
                        reduce_weight_tip.setVisibility(View.VISIBLE);
                        // The clothing line keeps its current text; nothing new is computed until
                        // a reading arrives.
                        String scale_weight = scale_weight_num.getText().toString().trim();
                        scale_weight_num.setText(scale_weight);
                    }
                    //体重值赋值
                    String measureWeight = mTvMeasureValue.getText().toString();
                    mTvMeasureValue.setText(measureWeight);
                    mLayoutBotton.setVisibility(View.INVISIBLE);
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mHint_1.setVisibility(View.VISIBLE);
                    if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                        StringBuilder eb;
                        // XS label is "CW618" when the scanned name contains it, else the model
                        // set on connect, followed by the last two address parts; an address
                        // ending ":E5:F6" adds " E5F6".
                        if (!TextUtils.isEmpty(WDKDataManager.mScanDeviceName)
                                && WDKDataManager.mScanDeviceName.contains("CW618")) {
                            eb = new StringBuilder("CW618");
                        } else {
                            eb = new StringBuilder(mWDevice.getDeviceModel());
                        }
                        if (null != WDKDataManager.mScanDeviceAddress) {
                            eb.append(" ");
                            String[] arrayName = WDKDataManager.mScanDeviceAddress.split(":");
                            if (null != arrayName && arrayName.length == 6) {
                                eb.append(arrayName[4]).append(arrayName[5]);
                            }
                        }

                        mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), eb));
                        mTvModifyBleName.setVisibility(View.GONE);
                    } else if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                        mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), WDKDataManager.mScanDeviceName));
                        mTvModifyBleName.setVisibility(View.VISIBLE);
                    }

                }
                break;
                // Connected-scale readings from either data callback. Scale reading and clothing
                // weight each go through BigDecimalUtil.round with one decimal and ROUND_DOWN, are
                // subtracted and rounded again; e.g. 72.56 becomes 72.5, and with 1.5 of clothing
                // the shown weight is 71.0.
                case MSG_MEASURE_CALLBACK://称重数据回调
                    Map<String, Object> resultMap = null;
                    resultMap = (Map<String, Object>) msg.obj;
                    String measuringFlag = resultMap.get("weightMeasureFag").toString();
                    String measureValue = resultMap.get("weightData").toString();
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    float totalWeight = BigDecimalUtil.round(DataParseUtil.StringToFloat(measureValue), 1, BigDecimal.ROUND_DOWN);
                    if (TextUtils.isEmpty(paramNum)||"0".equals(paramNum)){
                        paramNum="0";
                        scale_weight_num.setVisibility(View.GONE);
                        reduce_weight_tip.setVisibility(View.GONE);
                    }else {
                        reduce_weight_tip.setVisibility(View.VISIBLE);
                        scale_weight_num.setVisibility(View.VISIBLE);
                    }
                    float reduceWeight = BigDecimalUtil.round(DataParseUtil.StringToFloat(paramNum), 1, BigDecimal.ROUND_DOWN);
                    realityWeight = totalWeight - reduceWeight;
                    realityWeight = BigDecimalUtil.round((realityWeight), 1, BigDecimal.ROUND_DOWN);
                    String scaleWeight = String.valueOf(totalWeight);
                    String realityWeightText = String.valueOf(realityWeight);
                    String measureWeight = "";
                    // The two lines clamp independently: a scale reading of 0.5 with 1.5 of
                    // clothing shows a scale value of 0.5 but a weight of 0.00.
                    if (totalWeight < 0){
                        scaleWeight = "0.00";
                    }
                    if (realityWeight < 0){
                        measureWeight = "0.00";
                    } else {
                        measureWeight = realityWeightText;
                    }
                    String scale_weight = String.format(mActivity.getResources().getString(R.string.scale_num),scaleWeight);

                    scale_weight_num.setText(scale_weight);
                    mTvMeasureValue.setText(measureWeight);

                    // Only the low four bits are compared with 0x0A; e.g. flag "26" gives 26 & 15
                    // = 10, a finished reading, while "1" is matched as a string. A non-numeric
                    // flag throws NumberFormatException here.
                    int measureFlag = Integer.parseInt(measuringFlag) & 0x0F;//0001:测量 0010：测量完成

                    //measureFlag == 10:测量完成，可上传了
                    if ("1".equals(measuringFlag) || measureFlag == 0x0A) {
                        // A final reading is packed and the save buttons shown; the rename link
                        // appears only for BW scales.
                        packWeightData(resultMap);
                        mLayoutBotton.setVisibility(View.VISIBLE);
                        if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                            mTvModifyBleName.setVisibility(View.GONE);
                        } else if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                            mTvModifyBleName.setVisibility(View.VISIBLE);
                        }

                        // Only a finished (0x0A) reading resets the manager; a "1" reading leaves
                        // it connected.
                        if (null != mWDKBTManager && measureFlag == 0x0A) {
                            mWDKBTManager.resetAll();
                        }
                    }
                    break;
                case MSG_MODIFY_BLE_NAME_SUCCESS:
                    // The hint is updated only while the connected text, detected by 已经连接, is on
                    // screen, so a rename reply after the screen moved on changes neither the hint
                    // nor the stored scanned name.
                    if (mLayoutHint.getVisibility() == View.VISIBLE
                            && mHint_1.getVisibility() == View.VISIBLE
                            && mHint_1.getText().toString().contains("已经连接")) {
                        Object obj = msg.obj;
                        if (null != obj) {
                            WDKDataManager.mScanDeviceName = obj.toString();
                            mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), obj.toString()));
                        }
                    }
                    break;
                // Readings decoded by onBroadcastData: obj holds the label and weight string, arg1
                // the flag character. Weights over 200 show an overload text and cannot be saved;
                // others go through the same clothing subtraction and clamping as connected
                // readings.
                case MSG_BROADCAST_DATA: { //广播体重数据
                    ll_scan_page.setVisibility(View.GONE);
                    String[] measureData = (String[]) msg.obj;
                    String broadcastWeight = "" + measureData[1];
                    boolean overload = false;
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    try {
                        if (Double.parseDouble(measureData[1]) > 200.0) { //超过200显示超载
                            tv_unit_hint.setVisibility(View.GONE);
                            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(4);
                            mTvMeasureValue.setText("超载");
                            overload = true;
                        } else {
                            tv_unit_hint.setVisibility(View.VISIBLE);
                            float broadcastTotal = BigDecimalUtil.round(DataParseUtil.StringToFloat(broadcastWeight), 1, BigDecimal.ROUND_DOWN);
                            if (TextUtils.isEmpty(paramNum)||"0".equals(paramNum)){
                                paramNum="0";
                                scale_weight_num.setVisibility(View.GONE);
                                reduce_weight_tip.setVisibility(View.GONE);
                            }else {
                                reduce_weight_tip.setVisibility(View.VISIBLE);
                                scale_weight_num.setVisibility(View.VISIBLE);
                            }
                            float broadcastReduce = BigDecimalUtil.round(DataParseUtil.StringToFloat(paramNum), 1, BigDecimal.ROUND_DOWN);
                            realityWeight = broadcastTotal - broadcastReduce;
                            realityWeight = BigDecimalUtil.round((realityWeight), 1, BigDecimal.ROUND_DOWN);
                            String broadcastScale = broadcastTotal < 0 ? "0.00" : String.valueOf(broadcastTotal);
                            String broadcastReality = realityWeight < 0 ? "0.00" : String.valueOf(realityWeight);
                            String broadcastScaleText = String.format(mActivity.getResources().getString(R.string.scale_num),broadcastScale);

                            scale_weight_num.setText(broadcastScaleText);
                            mTvMeasureValue.setText(broadcastReality);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These run even when parsing threw, so label and hidden buttons are reset for
                    // every packet.
                    mLayoutBotton.setVisibility(View.INVISIBLE);
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mHint_1.setVisibility(View.VISIBLE);
                    mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), measureData[0]));
                    mTvModifyBleName.setVisibility(View.GONE);

                    //arg1为标志字符，'A'(65)或'a'(97)时保存本次数据
                    int broadcastFlag = msg.arg1;
                    // A saved broadcast reading stops the countdown and scan and is stamped with
                    // the phone's current time in the same pattern used elsewhere.
                    if (!overload && (broadcastFlag == 65 || broadcastFlag == 97)) {
                        mWDKBTManager.stopCdTimer();
                        mWDKBTManager.stopScan();
                        mLayoutBotton.setVisibility(View.VISIBLE);
                        String broadcastTime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
                        Map<String, Object> broadcastMap = new HashMap<String, Object>();
                        broadcastMap.put("weightRecordTime", broadcastTime);
                        broadcastMap.put("weightData", measureData[1]);
                        packWeightData(broadcastMap);
                    }
                }
                break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Scan and connect events from the Bluetooth manager; every failure path here posts the same
     * MSG_CONNECT_FAIL.
     */
    private final WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {


        @Override
        public void onScanTimeout() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            // The previous model and serial are cleared so that a new device cannot inherit them.
            // XS scales switch the SDK to the XS callback, while BW scales keep the callback set
            // in initLorreroSDK.
            mDeviceSign = deviceSign;
            mWDevice.setDeviceModel(null);
            mWDevice.setDeviceSerial(null);
            if (deviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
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

        @Override
        public void onDisconnect(int connectId) {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        // Handles scales that report weight in advertising packets without connecting. Builds the
        // label from the name and last two address parts, derives model and serial only when an
        // address is given, and decodes packets of at least 17 bytes; null or shorter data is
        // ignored.
        @Override
        public void onBroadcastData(String deviceName, String deviceAddress, byte[] data) {
            StringBuilder eb = new StringBuilder(deviceName + " ");

            if (!TextUtils.isEmpty(deviceAddress)) {
                String[] deivceAddressArr = deviceAddress.split(":");
                if (null != deivceAddressArr && deivceAddressArr.length == 6)
                    eb.append(deivceAddressArr[4] + deivceAddressArr[5]);

                setDeviceModelAndSerial(deviceName, deivceAddressArr);
            }

            /*
             * byte[9] = division
             * byte[10~11] = weight * 100
             * byte[14] = 两位十六进制：第一位为标志，第二位为单位
             * */
            if (null != data && data.length >= 17) {
                int[] values = WDKTool.byte2Int(data);

                int division = values[9];

                // Bytes 10–11 hold weight × 100; e.g. an integer 7256 becomes 72.56, then 72.5
                // with scale 1 and ROUND_DOWN.
                String str = "" + WDKTool.getIntWithRange(values, 10, 2);
                BigDecimal bDecimal = new BigDecimal(str);
                BigDecimal bDivision = new BigDecimal("0.01");
                bDecimal = bDecimal.multiply(bDivision).setScale(1, BigDecimal.ROUND_DOWN);

                // Byte 14 is printed as two hex digits and split: 0xA1 gives "a1", so weightUnit
                // is 'a' and measureType is '1'.
                int flag = values[14];
                str = String.format("%02x", flag);
                char weightUnit = str.charAt(0);
                char measureType = str.charAt(1);
                mlog.info("division = " + division + ", bWeight = " + bDecimal + ", flag = " + weightUnit + ", unit = " + measureType);

                // Decoded values of 65535 or more are dropped.
                if (bDecimal.floatValue() < 0xFFFF) { //过滤掉无效值
                    String[] measureData = new String[2];
                    measureData[0] = eb.toString();
                    measureData[1] = bDecimal.toString();
                    // weightUnit is passed as both arg1 and arg2; the handler compares arg1 with
                    // 65 and 97, so a first hex digit 'a' (e.g. byte 0xA1) matches as 97.
                    mHandler.obtainMessage(MSG_BROADCAST_DATA, weightUnit, weightUnit, measureData).sendToTarget();
                }

            }
        }

    };

    /**
     * Data callback installed by initLorreroSDK_XS once onStartRead reports an XS scale.
     */
    private final WDKDataCallback mWDKDeviceOperCallback_XS = new WDKDataCallback() {

        // Latches the first in-progress flag; once set, onWeightData forwards nothing until
        // onConnectDevice_XS clears it on the next connect.
        private String tempMeasureFlag;

        @Override
        public void onOvertimeAlert() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectDevice_XS(int messageCode, int i) {
            tempMeasureFlag = null;
            if (i == 0) {/** 连接成功 */
                mWDevice.setDeviceModel(WDKDataManager.MODEL_WEIGHT_XS); //手动设置型号
                int createId = WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_0280);
                if (WDKDataManager.MODEL_ID_8002.equalsIgnoreCase(WDKDataManager.mModelId)
                        && createId == WDKDataManager.mManufacturerId) {
                    mWDevice.setDeviceModel(WDKDataManager.MODEL_WEIGHT_XS);
                }

                // Connected is posted before the serial read, so the screen shows the connection
                // while onDeviceSerial is still pending.
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                mWDKDeviceOper.readDeviceSerial_XS();
            } else {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        @Override
        public void onDeviceSerial(String serialStr) {
            // The serial is stored twice: as a key mapping to the scanned name, and as the value
            // under uid + "_" + address, which handleWhenUploadFail reads when mWDevice has no
            // serial.
            PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", serialStr, WDKDataManager.mScanDeviceName);

            int uid = LoginInfoSp.getInstance(mActivity).getUserId();
            String key = uid + "_" + WDKDataManager.mScanDeviceAddress;
            PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", key, serialStr);

            mWDevice.setDeviceSerial(serialStr);
        }

        @Override
        public void onWeightData(Map<String, Object> resultMap) { //只有XS才会这个回调
            mWDKDeviceOper.stopAlertTimer();

            // Only a non-null map is forwarded, and only until a "1" flag has been seen; that
            // first "1" packet is still forwarded, after backToWeightGraph(false) schedules the
            // delayed scan stop and reset.
            if (null != resultMap && TextUtils.isEmpty(tempMeasureFlag)) {
                String measuringFlag = resultMap.get("weightMeasureFag").toString();
                if ("1".equals(measuringFlag)) { //测量中
                    tempMeasureFlag = measuringFlag;
                    backToWeightGraph(false);
                }
                mHandler.obtainMessage(MSG_MEASURE_CALLBACK, resultMap).sendToTarget();
            }
        }
    };

    /**
     * Default data callback for BW scales. The connect chain is: onConnectDevice reads type and
     * model, onDeviceTypeAndModel accepts only models containing BW and reads the serial,
     * onDeviceSerial requests server time, the sync reply triggers readDeviceTime, and
     * onDeviceTime rewrites the clock when it drifted.
     */
    private final WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        private String tempMeasureFlag;

        @Override
        public void onOvertimeAlert() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectDevice(int i) { //XS没这个回调
            // Clears the latch so the new connection can forward readings again.
            tempMeasureFlag = null;

            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int deviceType, String typeAndModel) { //XS没这个回调

            mWDevice.setDeviceModel(typeAndModel);
            // A null, empty or non-BW model counts as a failed connection.
            if (!TextUtils.isEmpty(typeAndModel) && typeAndModel.contains("BW")) {
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                mWDKDeviceOper.readDeviceSerial();
            } else {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        @Override
        public void onDeviceSerial(String serialStr) { //XS没这个回调
            PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", serialStr, WDKDataManager.mScanDeviceName);
            mWDevice.setDeviceSerial(serialStr);
            // The time zone is set to "8" before the time-sync request is made for this device.
            mWDevice.setTimeZone("8");
            WHttpUtil.getSyncTimeSet(mActivity, mHandler, mWDevice);
        }

        @Override
        public void onDeviceTime(String timeStr) { //XS没这个回调
            mWDKDeviceOper.stopAlertTimer();

            Date d = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", timeStr);
            // Rewritten only when the clocks differ by at least mSplitMills seconds; e.g. with 60,
            // a device 90 s behind is corrected and one 30 s behind is not. An unparsable device
            // time leaves the clock alone.
            if (null != d && (Math.abs(mServerMillis - d.getTime()) / 1000L) >= mSplitMills) {
                timeStr = DateUtil.getDateStr("yyyyMMddHHmmss", mServerMillis);
                mWDKDeviceOper.modifyDeviceTime(mServerZone, timeStr);
            }

        }

        @Override
        public void onModifyDeviceTime(int i) { //XS没这个回调
            mWDKDeviceOper.stopAlertTimer();

        }

        @Override
        public void onWeightData(Map<String, Object> resultMap) {
            mWDKDeviceOper.stopAlertTimer();

            // Same latch as the XS callback but without the early teardown: the first "1" reading
            // is forwarded, later ones dropped until the next onConnectDevice.
            if (null != resultMap && TextUtils.isEmpty(tempMeasureFlag)) {
                String measuringFlag = resultMap.get("weightMeasureFag").toString();
                if ("1".equals(measuringFlag)) { //测量中
                    tempMeasureFlag = measuringFlag;
                }
                mHandler.obtainMessage(MSG_MEASURE_CALLBACK, resultMap).sendToTarget();
            }
        }

        // Name read from the dialog at the config step and kept for storing and reporting once
        // onModifyDeviceName succeeds.
        private String mModifyBleName;

        // Rename step that reads the dialog's full name (input or hint plus serial suffix), builds
        // the rename command from it and writes it through the Bluetooth manager.
        @Override
        public void onModifyDeviceNameConfig(int i) {
            mWDKDeviceOper.stopAlertTimer();
            mModifyBleName = mModifyBleNameDialog.getModifyBleName();
            String cmd = PedoUtil.getChangeDeviceNameCmd(mModifyBleName, "");
            mWDKBTManager.writeCommand(cmd);
        }

        // Final rename step: the characteristic mode returns to NORMAL whatever the result; only
        // result 0 stores the name under the serial key and posts MSG_MODIFY_BLE_NAME_SUCCESS. The
        // input is cleared in every case.
        @Override
        public void onModifyDeviceName(int i) {
            mWDKDeviceOper.stopAlertTimer();
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
            if (i == 0) {
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", mWDevice.getDeviceSerial(), mModifyBleName);
                mHandler.obtainMessage(MSG_MODIFY_BLE_NAME_SUCCESS, mModifyBleName).sendToTarget();
            }
            //重置EditText
            if (null != mModifyBleNameDialog) {
                mModifyBleNameDialog.resetEtInput();
            }
        }
    };

    /**
     * Rebinds the SDK singleton for XS scales; unlike initLorreroSDK it leaves the Bluetooth
     * manager and its callback as they are.
     */
    private void initLorreroSDK_XS() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init_XS(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback_XS);
    }

    /**
     * Rename dialog: the new name is the typed text, or the field's hint when empty, followed by
     * the last four characters of the current device serial.
     */
    public class ModifyBleNameDialog extends Dialog implements View.OnClickListener {

        private EditText mEtInputBleName;
        private TextView mTvDeviceSerial_4;

        public ModifyBleNameDialog(Context context, int themeResId) {
            super(context, themeResId);
            setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_modify_ble_name);
            mEtInputBleName = (EditText) findViewById(R.id.et_input_ble_name);
            mTvDeviceSerial_4 = (TextView) findViewById(R.id.tv_device_serial_4);
            TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);

            //设置4位DeviceSerial，修改后的蓝牙名称需要加蓝牙设备序列号后四位数
            String deviceSerial = mWDevice.getDeviceSerial();
            // Assumes the serial is set and has at least four characters; substring throws
            // otherwise.
            deviceSerial = deviceSerial.substring(deviceSerial.length() - 4);
            mTvDeviceSerial_4.setText(deviceSerial);

            tvConfirm.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            mEtInputBleName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's search action only closes the dialog without applying a name.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击软键盘搜索键触发
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mEtInputBleName.setOnClickListener(this);
        }

        /**
         * Runs on every show, so the suffix follows the current device even though the same dialog
         * instance is reused.
         */
        @Override
        protected void onStart() {
            super.onStart();
            String deviceSerial = mWDevice.getDeviceSerial();
            mTvDeviceSerial_4.setText(deviceSerial.substring(deviceSerial.length() - 4));
        }

        public void resetEtInput() {
            mEtInputBleName.setText("");
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_confirm) { //弹窗确定

                String modifyBleName = getModifyBleName();
                //判断要修改的名字和原来的名字是否一样，一样不处理
                if (!modifyBleName.equals(WDKDataManager.mScanDeviceName)) {
                    // Renaming starts only when the result differs from the scanned name: CONFIG
                    // mode plus a start command, with the rest continuing in
                    // onModifyDeviceNameConfig and onModifyDeviceName. The dialog closes either
                    // way.
                    mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
                    mWDKBTManager.writeCommand("1A010000");
                }

                dismiss();
            } else if (id == R.id.tv_cancel) { //弹窗取消
                mEtInputBleName.setText("");
                dismiss();
            } else if (id == R.id.et_input_ble_name) {
                mEtInputBleName.requestFocus();
            }
        }

        /**
         * E.g. input "Kitchen" with suffix "5566" gives "Kitchen5566"; empty input uses the hint
         * text instead.
         */
        public String getModifyBleName() {
            String modifyBleName = mEtInputBleName.getText().toString();
            if (!TextUtils.isEmpty(modifyBleName)) {
                return modifyBleName + mTvDeviceSerial_4.getText().toString();
            } else {
                return mEtInputBleName.getHint().toString() + mTvDeviceSerial_4.getText().toString();
            }
        }
    }
}
