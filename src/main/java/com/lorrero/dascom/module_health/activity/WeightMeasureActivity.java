/*
 * Runs one Bluetooth weight measurement on a single screen. On create it broadcasts to hide a scan
 * panel on another screen, sets up the device SDK, and starts a weight-device scan 800 ms later.
 * SDK callbacks do no view work; they post messages to mHandler, which switches the views between
 * connecting, failed, connected and result states and fills mUploadData. BW scales connect, check
 * their model, read the serial, then fetch server time and sync the scale clock. XS scales use
 * their own init and callback set, and advertised packets are parsed directly into readings. Save
 * uploads the packed reading; if the upload fails, the reading goes into the local database and
 * the device serial is added to a per-user preference set. Back, pause and some disconnects all go
 * through backToWeightGraph, which tears down the SDK work and finishes.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.SystemUtil;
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
 * Fields are shared between the SDK callbacks and mHandler. mDeviceSign, set when reading starts,
 * picks the BW or XS branch everywhere else.
 */
public class WeightMeasureActivity extends BaseActivity implements View.OnClickListener, WDKFieldManager {
    private static final String TAG = WeightMeasureActivity.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(WeightMeasureActivity.class);
    /**
     * Local message codes for mHandler. The HTTP helpers reply on the same handler with codes 2114
     * and 1117, so new codes must not reuse those values.
     */
    private static final int MSG_DISCONNECT = 1;
    private static final int MSG_CONNECT_FAIL = 2;
    private static final int MSG_CONNECTED = 3;
    private static final int MSG_MEASURE_CALLBACK = 4;
    private static final int MSG_MODIFY_BLE_NAME_SUCCESS = 5;
    private static final int MSG_BROADCAST_DATA=6;

    private Context mContext;

    private GifImageView mGifBluetooth;
    private TextView mTvMeasureValue;
    private LinearLayout mLayoutHint;
    private TextView mHint_1;
    private TextView mHint_2;
    private LinearLayout mLayoutBotton;
    private TextView mTvRetry;
    private TextView mTvModifyBleName;

    /**
     * Singleton from the SDK; initLorreroSDK_XS fetches the same instance again and only swaps its
     * init and callback.
     */
    private WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;
    /**
     * Null until onStartRead runs, so before a device is found every BW/XS check in onClick and
     * mHandler falls through and does nothing.
     */
    private WDKEnumManger.DeviceSign mDeviceSign;

    /**
     * Model and serial are filled by whichever path runs: onDeviceTypeAndModel and onDeviceSerial
     * for BW, onConnectDevice_XS and onDeviceSerial for XS, or setDeviceModelAndSerial for
     * advertised packets. The object is passed to the upload and time requests.
     */
    private WeightDevice mWDevice = new WeightDevice(); // 实体------------设备信息类
    /**
     * Holds exactly one reading at a time, because packWeightData clears the list before adding.
     */
    private WeightUploadDataNew mUploadData = new WeightUploadDataNew(); // 实体---------------上传接口类

    private DBManager mDbManager;

    /**
     * Built on the first rename tap and then reused, so typed text stays until resetEtInput or
     * cancel clears it.
     */
    private ModifyBleNameDialog mModifyBleNameDialog;

    /**
     * These three are set only by the 1117 server-time reply and are read in onDeviceTime.
     * mSplitMills is compared there against a difference measured in whole seconds.
     */
    private int mSplitMills;
    private int mServerZone;
    private long mServerMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK is set up before the views, and the scan is posted later through mHandler; by
        // the time the runnable runs, initLorreroSDK has assigned mWDKBTManager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_measure);
        mContext = this;
        mDbManager = DBManager.getInstance(this);

        sendBroadcastHideBlePlate(); // 发送广播 -------------隐藏upload界面蓝牙扫描svipRl

        initLorreroSDK();
        initView();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
            }
        }, 800);
    }

    /**
     * 发送广播 -------------隐藏upload界面蓝牙扫描svipRl
     */
    protected void sendBroadcastHideBlePlate() {
        // 隐藏 扫描广播
        Intent it = new Intent();
        // The action string must match the receiver registered by the upload screen, or the panel
        // stays visible.
        it.setAction("action_hide_ble_device_upload");
        mContext.sendBroadcast(it);//发送广播--隐藏扫描蓝牙界面
    }

    /**
     * 初始化 lorrero SDK
     */
    private void initLorreroSDK() {
        // The steps run in order: init the operation object, register the BW data callback, then
        // get, init and register the BT manager. The manager must come from the already
        // initialised operation object.
        mWDKDeviceOper = WDKDeviceOperation.getInstance(); // 单例---------配环SDK
            /* 第一步，初始化WDKDeviceOperation */
        mWDKDeviceOper.init(mContext); // 初始化配环SDK

            /* 第二步，设置WDKDeviceOper回调，用于实现功能 */
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

            /* 第三步，获取BT管理类 */
        mWDKBTManager = mWDKDeviceOper.getBTManager();
            /* 第四步，初始化wanbuBTManager */
        mWDKBTManager.init(mContext, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);

            /* 第五步，设置BT管理回调 */
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * 初始化 控件
     */
    private void initView() {
        //设置沉浸式
        StatusBarCompat.compat(this, 0);
        // The spacer's existing params object is changed in place, so its height equals the status
        // bar height under the translucent bar set by compat.
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(mContext);

        RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
        // Colour 0 is fully transparent, so the title shows the screen background.
        title.setBackgroundColor(0);
        title.findViewById(R.id.iv_back).setOnClickListener(this);

        mGifBluetooth = (GifImageView) findViewById(R.id.iv_gif_bluetooth);
        mTvMeasureValue = (TextView) findViewById(R.id.tv_measure_value);

        mLayoutHint = (LinearLayout) findViewById(R.id.layout_hint);
        mHint_1 = (TextView) findViewById(R.id.tv_hint_1);
        mHint_2 = (TextView) findViewById(R.id.tv_hint_2);

        mLayoutBotton = (LinearLayout) findViewById(R.id.layout_button);
        mTvRetry = (TextView) findViewById(R.id.tv_retry);
        mTvModifyBleName = (TextView) findViewById(R.id.tv_modify_ble_name);
        findViewById(R.id.tv_save).setOnClickListener(this);// 保存
        findViewById(R.id.tv_not_save).setOnClickListener(this);//不保存
        mTvRetry.setOnClickListener(this);//重试
        mTvModifyBleName.setOnClickListener(this);//修改蓝牙名称
    }

    @Override
    public void onClick(View view) {
        // Save is only visible after a final reading has been packed, so mUploadData already holds
        // a record when tv_save is tapped.
        int id = view.getId();
        if (id == R.id.iv_back) {
            backToWeightGraph();//返回到曲线界面
        } else if (id == R.id.tv_save) {//保存
            //BW设备，先断开连接
            if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                // BW scales are disconnected before uploading. The server reply arrives later as
                // message 2114 on mHandler, not as a return value.
                mWDKDeviceOper.disconnect();
            }
            WHttpUtil.uploadWeightDataNew(mContext, mHandler, mUploadData, mWDevice);
        } else if (id == R.id.tv_not_save) {//不保存
            backToWeightGraph();//返回到曲线界面
        } else if (id == R.id.tv_retry) {//重试
            retryConnect();
        } else if (id == R.id.tv_modify_ble_name) {//修改蓝牙名字
            // The rename button is shown only in BW states, so the dialog is only opened for BW
            // scales.
            if (mModifyBleNameDialog == null) {
                mModifyBleNameDialog = new ModifyBleNameDialog(mContext, R.style.myDialog2);//转到修改设备名字界面
            }
            mModifyBleNameDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent through backToWeightGraph, so the SDK is torn down before the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToWeightGraph();//返回到曲线界面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回到曲线图
     */
    private void backToWeightGraph() {
        // The disconnect is sent at once, and the timer, scan and reset run 200 ms later before
        // finish. onPause also calls this, so finishing from here runs the sequence a second time.
        mWDKDeviceOper.disconnect();//断开连接

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The manager can be null only if initLorreroSDK never ran; the check keeps finish
                // reachable in that case.
                if (mWDKBTManager != null) {
                    //1.停止开启的计时器
                    mWDKBTManager.stopCdTimer();
                    //2.停止扫描
                    mWDKBTManager.stopScan();
                    //3.停止所有动作，
                    mWDKBTManager.resetAll();
                }
                finish();
            }
        }, 200);
    }

    /**
     * 重试的动作--------重新连接秤
     */
    private void retryConnect() {
        // Puts the screen back into the connecting state: bluetooth image and connecting hint
        // shown; value, buttons, retry and rename hidden. The scan then restarts with the same
        // device type as onCreate.
        mGifBluetooth.setVisibility(View.VISIBLE);
        Bitmap gifBluetoothBitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_gif_bluetooth", "mipmap", R.mipmap.icon_gif_bluetooth, getPackageName());
        mGifBluetooth.setImageResource(gifBluetoothBitmap, true, R.mipmap.icon_gif_bluetooth);
        mTvMeasureValue.setVisibility(View.GONE);
        mLayoutHint.setVisibility(View.VISIBLE);
        mHint_1.setVisibility(View.VISIBLE);
        mHint_1.setText(getResources().getString(R.string.connecting_weight));
        mHint_2.setVisibility(View.GONE);

        mLayoutBotton.setVisibility(View.INVISIBLE);
        mTvRetry.setVisibility(View.GONE);
        mTvModifyBleName.setVisibility(View.GONE);

        // Scan results come back through mBTUserCallback, starting the connect flow again.
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);//使用SDK扫描
    }

    @Override
    protected void onPause() {
        // Leaving the foreground ends the measurement, so this screen never survives being
        // backgrounded.
        super.onPause();

        backToWeightGraph();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and scan and resets the manager before destruction, in the same order
        // backToWeightGraph uses.
        if (mWDKBTManager != null) {
            if (mWDKBTManager != null) {
                //1.停止开启的计时器
                mWDKBTManager.stopCdTimer();
                //2.停止扫描
                mWDKBTManager.stopScan();
                //3.停止所有动作，
                mWDKBTManager.resetAll();
            }
        }


        super.onDestroy();
    }

    /**
     * Created during construction on the main thread, so every message below runs there and may
     * touch views. Returning false lets Handler's default handleMessage run too.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Reached from scan timeout, connect timeout or failure, disconnect type 0, the
                // SDK overtime alert, a model without "BW", and a non-zero XS connect status. It
                // disconnects, then after 200 ms resets the manager and shows the error image,
                // both hints and the retry button.
                case MSG_CONNECT_FAIL://连接失败
                    mWDKDeviceOper.disconnect();////断开连接
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //1.停止所有的动作
                            mWDKBTManager.resetAll();

                            //设置蓝牙不能连接的页面显示效果
                            mGifBluetooth.setVisibility(View.VISIBLE);
                            Bitmap gifBluetoothBitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_bluetooth_error", "mipmap", R.mipmap.icon_bluetooth_error, getPackageName());
                            mGifBluetooth.setImageResource(gifBluetoothBitmap, false, R.mipmap.icon_bluetooth_error);
                            mTvMeasureValue.setVisibility(View.GONE);

                            mLayoutBotton.setVisibility(View.INVISIBLE);
                            mLayoutHint.setVisibility(View.VISIBLE);
                            mHint_1.setVisibility(View.VISIBLE);
                            mHint_1.setText(getResources().getString(R.string.open_device_not_find_device));
                            mHint_2.setVisibility(View.VISIBLE);
                            mHint_2.setText(getResources().getString(R.string.keep_device_not_connect_other_phone));
                            mTvRetry.setVisibility(View.VISIBLE);
                            mTvModifyBleName.setVisibility(View.GONE);
                        }
                    }, 200);
                    break;
                case MSG_CONNECTED://已连接
                    // The countdown timer is stopped so no timeout failure follows a successful
                    // connect.
                    mWDKBTManager.stopCdTimer();//停止计时器
                    //设置页面
                    mGifBluetooth.setVisibility(View.GONE);
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                    // Re-styles whatever text the value view already holds; that text must contain
                    // 'k' for handleMeasureValue to find the unit.
                    String cvStr2 = mTvMeasureValue.getText().toString();
                    mTvMeasureValue.setText(handleMeasureValue(cvStr2, cvStr2.indexOf('k'), 37, 22));
                    mLayoutBotton.setVisibility(View.INVISIBLE);
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mHint_1.setVisibility(View.VISIBLE);
                    mHint_2.setVisibility(View.GONE);
                    mTvRetry.setVisibility(View.GONE);

                    //设置连接的设备提醒
                    if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) { // XS秤显示型号 + MAC地址后两段
                        StringBuilder shortenBle = new StringBuilder(mWDevice.getDeviceModel());
                        if (null != WDKDataManager.mScanDeviceAddress) {
                            shortenBle.append(" ");
                            String[] deviceAddresss = WDKDataManager.mScanDeviceAddress.split(":");
                            if (deviceAddresss.length == 6) {
                                shortenBle.append(deviceAddresss[4]).append(deviceAddresss[5]);
                            }
                        }
                        mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to), shortenBle.toString()));
                        mTvModifyBleName.setVisibility(View.GONE);
                    } else if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                        // BW scales show the scanned name and offer renaming.
                        mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to), WDKDataManager.mScanDeviceName));
                        mTvModifyBleName.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_MEASURE_CALLBACK://测量回调
                    // The map must contain both keys, or toString on the missing value throws. On
                    // a final reading, packWeightData also needs "weightRecordTime".
                    Map<String, Object> resultes = (Map<String, Object>) msg.obj;
                    String measureWeightFag = resultes.get("weightMeasureFag").toString();
                    String weightData = resultes.get("weightData").toString() + "kg";

                    mGifBluetooth.setVisibility(View.GONE);//隐藏蓝牙控件
                    mTvMeasureValue.setVisibility(View.VISIBLE);//显示体重值控件

                    mTvMeasureValue.setText(handleMeasureValue(weightData, weightData.indexOf('k'), 37, 22));//设置体重文本
                    // Only flag "1" ends the measurement: SDK work stops, the reading is packed
                    // and Save/Not-save appear. Other flags only refresh the number on screen.
                    if ("1".equals(measureWeightFag)) {//当测量体重标志是1时
                        mWDKBTManager.stopCdTimer();
                        mWDKBTManager.stopScan();
                        mWDKBTManager.resetAll();

                        packWeightData(resultes);

                        mLayoutHint.setVisibility(View.GONE);
                        mLayoutBotton.setVisibility(View.VISIBLE);
                        mTvRetry.setVisibility(View.GONE);

                        //设置连接的设备提醒
                        if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                            mTvModifyBleName.setVisibility(View.GONE);
                        } else if (mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                            mTvModifyBleName.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case MSG_MODIFY_BLE_NAME_SUCCESS://修改名称成功
                    //mHint_1正处于显示扫描到的设备名称状态，才修改显示的名称
                    if (mLayoutHint.getVisibility() == View.VISIBLE && mHint_1.getVisibility() == View.VISIBLE && mHint_1.getText().toString().contains("已经连接")) {
                        Object message = msg.obj;
                        if (null != message) {
                            // The shared scanned name is updated, so a later rename in the dialog
                            // compares against the new name.
                            WDKDataManager.mScanDeviceName = message.toString();
                            mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to), message.toString()));
                        }
                    }
                    break;
                case MSG_DISCONNECT://断开连接
                    //mHint_1正处于显示扫描到的设备名称状态，才进行返回曲线图表
                    if (mLayoutHint.getVisibility() == View.VISIBLE && mHint_1.getVisibility() == View.VISIBLE && mHint_1.getText().toString().contains("已经连接")) {
                        backToWeightGraph();//转到曲线界面
                    }
                    break;
                // Reply from uploadWeightDataNew. Any result code other than "0000", or a null
                // reply, counts as failure. Failure stores the reading locally and finishes after
                // 2 s. Both outcomes return RESULT_OK so the history screen refreshes.
                case 2114://响应--------上传体重数据
                    R_WeightUploadData r_weightUpload = (R_WeightUploadData) msg.obj;
                    if (null == r_weightUpload || !"0000".equals(r_weightUpload.getResultCode().trim())) {
                        mlog.info(TAG + "r_weightUpload = null");
                        SimpleHUD.showErrorMessage(mContext, "上传失败");
                        //2.上传不成功时，需要修改本地数据库，将其变成未上传状态
                        handleWhenUploadFail();//处理 上传不成功
                        //3.延时退出
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //退出测量页面，体重历史记录界面刷新UI
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }, 2000);
                    } else {
                        mlog.info(TAG + "r_weightUpload = " + r_weightUpload);
                        //2.广播上传数据 ========================>新更新体重
                        sendBroadcast(new Intent("action_step_distribute_keep"));

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //退出测量页面，体重历史记录界面刷新UI
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }, 200);
                    }
                    break;
                // Reply from getSyncTimeSet, requested in onDeviceSerial. nowdate holds seconds
                // and is turned into milliseconds; for example "100" becomes 100000.
                // readDeviceTime is issued only here, so onDeviceTime always sees these fields
                // set.
                case 1117://响应--------服务器时间
                    R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                    mlog.info(TAG + "rTimeSet = " + rTimeSet);
                    if (rTimeSet != null && "0000".equals(rTimeSet.getResultCode().trim())) {
                        mSplitMills = rTimeSet.getSplitMills();
                        mServerZone = rTimeSet.getTimezone();
                        String business_time = rTimeSet.getNowdate();
                        mServerMillis = Long.valueOf(business_time) * 1000;
                        mWDKDeviceOper.readDeviceTime();
                    }
                    break;
                // obj is a two-element array, the display label and the weight text. arg1 is the
                // status byte taken from packet index 14.
                case MSG_BROADCAST_DATA://广播数据
                    String[] broadcastData=(String[])msg.obj;
                    String displayStr = broadcastData[1]+"kg";

                    mGifBluetooth.setVisibility(View.GONE);//隐藏蓝牙控件
                    mTvMeasureValue.setVisibility(View.VISIBLE);//显示体重值控件

                    mTvMeasureValue.setText(handleMeasureValue(displayStr, displayStr.indexOf('k'), 37, 22));//设置体重文本
                    mLayoutBotton.setVisibility(View.INVISIBLE);
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mHint_1.setVisibility(View.VISIBLE);

                    mHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), broadcastData[0]));
                    mHint_2.setVisibility(View.GONE);
                    mTvRetry.setVisibility(View.GONE);
                    mTvModifyBleName.setVisibility(View.GONE);
                    //判断是否是稳定状态
                    if(msg.arg1==0x41||msg.arg1==0x61){

                        mWDKBTManager.stopCdTimer();
                        mWDKBTManager.stopScan();

                        mLayoutBotton.setVisibility(View.VISIBLE);

                        String recordtime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());//记录时间取当前时间
                        Map<String,Object> weightDataMap=new HashMap<>();
                        weightDataMap.put("weightRecordTime",recordtime);
                        weightDataMap.put("weightData",broadcastData[1]);
                        // A later stable packet would replace this record, because packWeightData
                        // keeps only one.
                        packWeightData(weightDataMap);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 处理 测量的体重数据
     *
     * @param displayStr 显示的文本
     * @param index      单位的起始位置
     * @param larage     数值的字号
     * @param smaller    单位的字号
     */
    private SpannableString handleMeasureValue(String displayStr, int index, int larage, int smaller) {
        SpannableString spannableString = new SpannableString(displayStr);
        // Sizes the number part and the unit separately. The first span ends at index, so every
        // character before 'k' gets the number size. For "72.5kg", index is 4, "72.5" gets
        // 37dp and "kg" gets 22dp. The caller must pass a string containing 'k'; an index of -1
        // makes a negative span end and setSpan throws.
        spannableString.setSpan(new AbsoluteSizeSpan(larage, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(smaller, true), index, displayStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 打包体重数据
     *
     * @param resultes 含记录时间和体重的数据
     */
    private void packWeightData(Map<String, Object> resultes) {//打包体重数据
        // The user id comes from login preferences and is sent as a string with the single record.
        String weightRecordTime = resultes.get("weightRecordTime").toString();
        String weightData = resultes.get("weightData").toString();

        long userID = LoginInfoSp.getInstance(mContext).getUserId();
        mUploadData.setUserid(userID + "");

        WeightDataNew weightDataNew = new WeightDataNew();
        weightDataNew.setRecordtime(weightRecordTime);
        weightDataNew.setWeight(weightData);
        // The list is cleared first, so repeated calls never upload more than the latest reading.
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(weightDataNew);
    }

    /**
     * 处理 上传不成功
     */
    private void handleWhenUploadFail() {
        //1.本地数据库
        WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);
        // Uses the single packed record. Its record time must match "yyyyMMdd HH:mm:ss" for the
        // database conversion below.
        String recTime = weightDataNew.getRecordtime();
        String weight = weightDataNew.getWeight();

        // 2.广播上传数据
        Intent intent1 = new Intent("action_refresh_weight_data");
        intent1.putExtra("weightTime", recTime);
        intent1.putExtra("weightValue", weight);
        sendBroadcast(intent1);

        // BMI is stored only when the stored height is positive, which also avoids dividing by
        // zero. Example: 72.5 kg at 175 cm gives 1.75 m; 72.5 / 3.0625 is 23.67..., rounded down
        // to one decimal as 23.6.
        int toHeight = LoginInfoSp.getInstance(mContext).getHeight();
        long userId = LoginInfoSp.getInstance(mContext).getUserId();
        WeightInfo weightInfodb = new WeightInfo();
        if (toHeight > 0) {
            BigDecimal bw = new BigDecimal(weight);
            BigDecimal btHeight = new BigDecimal(toHeight).multiply(new BigDecimal("0.01"));
            //体质指数BMI = 体重(Kg) ÷ 身高(m) ÷ 身高(m) ;
            String bmi = bw.divide(btHeight.multiply(btHeight), 1, BigDecimal.ROUND_DOWN).floatValue() + "";
            weightInfodb.setBMI(bmi);
        }
        weightInfodb.setHeight(toHeight+"");
        // The record time is stored as whole seconds, converted from the parsed milliseconds.
        weightInfodb.setRecordeTime((DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recTime) / 1000) + "");
        weightInfodb.setUserId(userId + "");
        weightInfodb.setWeight(weight);
        // "1" is the flag value this failed-upload path gives to locally saved readings.
        weightInfodb.setUploadflag("1");
        weightInfodb.setDeviceModel(mWDevice.getDeviceModel());
        weightInfodb.setDeviceSerial(mWDevice.getDeviceSerial());
        // 将这组数据保存到数据库
        mDbManager.insertWeightInfo(userId+"", weightInfodb);
        //3.按用户对应的key记录设备串号
        String keyDeviceSerial = userId + "_"+"cacheWeightDeviceSerial";

        String deviceWeightInfoSeriaList = PreferenceHelper.get(mContext, "deviceLocalRecord.sp",keyDeviceSerial, "");
        Set<String> deviceWeightInfoSeriaSet = null;

        // With nothing stored, a new set holds just the current serial. Otherwise the stored set
        // is parsed, empty entries are dropped, and the serial is added; the Set ignores a repeat.
        if (TextUtils.isEmpty(deviceWeightInfoSeriaList)) {
            deviceWeightInfoSeriaSet = new HashSet<>();
            deviceWeightInfoSeriaSet.add(mWDevice.getDeviceSerial());
        } else {
            deviceWeightInfoSeriaSet = (Set<String>) WeightUtil.parseStringToData(deviceWeightInfoSeriaList);
            if (null != deviceWeightInfoSeriaSet) {
                if (deviceWeightInfoSeriaSet.size() > 0) {
                    Iterator<String> iterator = deviceWeightInfoSeriaSet.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (TextUtils.isEmpty(next)) {
                            iterator.remove();
                        }
                    }
                }
                deviceWeightInfoSeriaSet.add(mWDevice.getDeviceSerial());
            }
        }

        // If parsing returns null, or the set serialises to an empty string, the stored value is
        // left unchanged.
        if (null != deviceWeightInfoSeriaSet) {
            String deviceWeightTmp = WeightUtil.parseDataToString(deviceWeightInfoSeriaSet);
            if (!TextUtils.isEmpty(deviceWeightTmp)) {
                PreferenceHelper.put(mContext, "deviceLocalRecord.sp",keyDeviceSerial, deviceWeightTmp);
            }
        }
    }

    /**
     * Scan-level callbacks from the BT manager. Every timeout and failure funnels into
     * MSG_CONNECT_FAIL so the error view is built in one place.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onScanTimeout() {//扫描超时----->走连接失败
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {//开始读取，按BW/XS分别连接
            // Recorded before connecting, so mHandler can tell the device types apart when the
            // connect messages arrive.
            mDeviceSign = deviceSign;

            if (deviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
                // XS swaps in the XS init and data callback before connecting, so its results
                // reach mWDKDeviceOperCallback_XS. initLorreroSDK, which registers the BW
                // callback, runs only from onCreate.
                initLorreroSDK_XS();
                mWDKDeviceOper.clear();//清除set内的设备串号数据
                mWDKDeviceOper.connectDevice_XS();// 连接设备
            } else if (deviceSign == WDKEnumManger.DeviceSign.BW) {
                mWDKDeviceOper.clear();//清除set内的设备串号数据
                mWDKDeviceOper.connectDevice();// 连接设备
            }
        }

        @Override
        public void onConnectTimeout() {//连接超时----->连接失败
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectFail() {//连接失败------->连接失败
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onDisconnect(int disconnectType) {//断开连接
            // Disconnect type 0 counts as a connect failure. Any other type is a plain disconnect,
            // which mHandler acts on only in the connected state.
            if (disconnectType == 0) {//断开类型为0----->连接失败
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            } else {//其他断开类型-------->断开
                mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
            }
        }

        @Override
        public void onBroadcastData(String deviceName, String deviceAddress, byte[] broadcastData) {
            // The label is the name, a space, and the last two octets of a six-part address. The
            // device model and serial are set from name and address even when the packet itself is
            // then ignored.
            String displayStr = deviceName+" ";
            if (!TextUtils.isEmpty(deviceAddress)) {
                String[] deviceAddresss = deviceAddress.split(":");
                if (deviceAddresss != null && deviceAddresss.length == 6) {//mac地址数据
                    displayStr+=deviceAddresss[4];
                    displayStr+=deviceAddresss[5];
                }
                setDeviceModelAndSerial(deviceName, deviceAddresss);
            }

            // Packets shorter than 17 bytes or missing are dropped; the reads below use indexes up
            // to 14.
            if (broadcastData == null || broadcastData.length < 17) {
                return;
            }

            int[] intBrData=WDKTool.byte2Int(broadcastData);
            //判断上下肢数据
            int measureFlag=intBrData[9];
            //解析重量
            String rawWeight = WDKTool.getIntWithRange(intBrData, 10, 2)+"";

            BigDecimal brw=new BigDecimal(rawWeight).multiply(new BigDecimal("0.01")).setScale(1,BigDecimal.ROUND_DOWN);

            // Raw values of 65535 or more post nothing, so the display keeps its previous value.
            if(Long.parseLong(rawWeight)<65535) {
                String[] params=new String[]{displayStr,brw.toString()};

                // Both arg1 and arg2 carry the status byte at index 14; mHandler reads only arg1.
                mHandler.obtainMessage(MSG_BROADCAST_DATA, intBrData[14],intBrData[14], params).sendToTarget();
            }
        }
    };

    /**
     * 设置设备型号和串号
     *
     * @param deviceName   设备名称，作为型号
     * @param deviceSerial 拆分后的MAC地址
     */
    private void setDeviceModelAndSerial(String deviceName, String[] deviceSerial) {
        // The serial is "068000000", then the name's last three characters if the name is exactly
        // 5 long (else "000"), then twelve zeros, then the address parts without colons. For
        // example, "AB123" with "12:34:56:78:9A:BC" gives "068000000123" + "000000000000" +
        // "123456789ABC".
        mWDevice.setDeviceModel(deviceName);

        String strSerial = "";
        if (deviceName != null && deviceName.length() == 5) {
            String deviceNameSuffix = deviceName.substring(2);
            strSerial = "068000000" + deviceNameSuffix;
        } else {
            strSerial = "068000000" + "000";
        }
        strSerial += "000000000000";
        StringBuilder composeSerial = new StringBuilder(strSerial);

        if (deviceSerial != null) {
            for (int i = 0; i < deviceSerial.length; i++) {
                composeSerial.append(deviceSerial[i]);
            }
        }
        mWDevice.setDeviceSerial(composeSerial.toString());
    }

    /**
     * BW chain: onConnectDevice reads type and model; a BW model posts connected and reads the
     * serial; the serial triggers the server-time request; the 1117 reply reads device time;
     * onDeviceTime may rewrite it. Weight readings arrive separately in onWeightData.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        // Set in onModifyDeviceNameConfig and read in onModifyDeviceName, so the saved name is the
        // one actually sent.
        private String mModifyBleName;

        @Override
        public void onOvertimeAlert() {//操作超时 ----------->连接失败
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectDevice(int errorType) {// 连接设备回调 <连接回调>
            mWDKDeviceOper.readDeviceTypeAndModel();// 读取设备类型/型号
        }

        @Override
        public void onDeviceTypeAndModel(int deviceType, String deviceModel) {// 读取设备类型和型号
            mWDevice.setDeviceModel(deviceModel);//设置设备型号
            // The model is stored even when rejected. Only a non-empty model containing "BW"
            // continues; anything else shows the failure view.
            if (TextUtils.isEmpty(deviceModel) || !deviceModel.contains("BW")) {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            } else {
                //通过消息机制，实现线程的切换
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();//发送连接消息
                // Connected is posted before the serial read, so the hint appears while the serial
                // and time sync are still pending.
                mWDKDeviceOper.readDeviceSerial(); // 读取设备串号 <读取串号回调>
            }
        }

        @Override
        public void onDeviceSerial(String deviceSerial) {// 设备串号 <设备串号回调>
            //根据设备 存储设备
            PreferenceHelper.put(mContext,"deviceLocalRecord.sp",deviceSerial,WDKDataManager.mScanDeviceName);

            mWDevice.setDeviceSerial(deviceSerial);//设置设备串号
            // A fixed timezone string is sent with the device for the time request.
            mWDevice.setTimeZone("8");
            WHttpUtil.getSyncTimeSet(mContext, mHandler, mWDevice);// 请求 ：获取同步时间的时间戳
        }

        @Override
        public void onDeviceTime(String strTime) {// 设备时间 <读取设备时间>
            mWDKDeviceOper.stopAlertTimer();
            //设备时间
            Date parseDeviceDate=DateUtil.parseDateStr2Date("yyyyMMddHHmmss",strTime);
            //1.时间偏差达到服务器给定的阈值，设置服务器时间
            boolean needToModifyTime=false;
            if(parseDeviceDate!=null){
                // The difference is taken in whole seconds. For example, server 1,000,000 ms
                // against device 910,000 ms gives 90 s; with mSplitMills 60, 90 ≥ 60, so the
                // device clock is rewritten. An unparsable device time changes nothing.
                long timeError = Math.abs(mServerMillis - parseDeviceDate.getTime()) / 1000;
                if (timeError >= mSplitMills) {
                    needToModifyTime = true;
                }
            }
            if(needToModifyTime){
                // The server time is formatted with the same pattern used to parse the device time
                // and sent with the server zone; the result arrives in onModifyDeviceTime.
                String businessTime= DateUtil.getDateStr("yyyyMMddHHmmss",mServerMillis);
                mWDKDeviceOper.modifyDeviceTime(mServerZone,businessTime);
            }
        }

        @Override
        public void onModifyDeviceTime(int resultType) {// 同步服务器时间到-设备 <修改设备时间回调>
            mWDKDeviceOper.stopAlertTimer();
        }

        @Override
        public void onWeightData(Map<String, Object> weightData) {// 体重数据 <体重回调>
            mWDKDeviceOper.stopAlertTimer();
            if (null != weightData) {//============>显示测量的体重
                mHandler.obtainMessage(MSG_MEASURE_CALLBACK, weightData).sendToTarget();
            }
        }

        @Override
        public void onModifyDeviceNameConfig(int errorType) {//修改设备名称config回调

            // Fires after the dialog's confirm switches the characteristic to CONFIG mode and
            // writes its command. The dialog therefore exists here; the name is read from it and
            // sent as a rename command.
            mWDKDeviceOper.stopAlertTimer();

            //1.获取修改的名称
            mModifyBleName = mModifyBleNameDialog.getModifyBleName();
            // 2.拼接命令
            String cmd = PedoUtil.getChangeDeviceNameCmd(mModifyBleName, "");// 需要的命令
            // 3.命令written
            mWDKBTManager.writeCommand(cmd);
        }

        @Override
        public void onModifyDeviceName(int errorType) {// 修改设备名称回调

            mWDKDeviceOper.stopAlertTimer();

            //设置恢复模式
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
            if (errorType == 0) {//修改成功
                //根据设备 存储设备
                PreferenceHelper.put(mContext, "deviceLocalRecord.sp",mWDevice.getDeviceSerial(), mModifyBleName);
                mHandler.obtainMessage(MSG_MODIFY_BLE_NAME_SUCCESS, mModifyBleName).sendToTarget();//发送消息到mHandler
            }
            if (mModifyBleNameDialog != null) {//修改完成后，清空输入框
                mModifyBleNameDialog.resetEtInput();
            }
        }
    };

    /*************************************************
     * 修改蓝牙名称  dialog
     ******************************************************/

    public class ModifyBleNameDialog extends Dialog implements View.OnClickListener {
        /**
         * Inner class so it can read the outer mWDevice and drive mWDKBTManager directly.
         */
        private Context mContext;
        private EditText mEtInputBleName;
        private TextView mTvDeviceSerial_4;

        public ModifyBleNameDialog(Context context) {
            super(context);
        }

        public ModifyBleNameDialog(Context context, int themeResId) {
            super(context, themeResId);
            setCanceledOnTouchOutside(false);
            mContext = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_modify_ble_name);

            mEtInputBleName = (EditText) findViewById(R.id.et_input_ble_name);
            mTvDeviceSerial_4 = (TextView) findViewById(R.id.tv_device_serial_4);

            TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);

            // Dialog.onCreate runs on first show, so the serial must be set and at least four
            // characters long by then. The last four characters become a fixed suffix the user
            // cannot edit; from the broadcast path this is the address's last two octets.
            String deviceSerial = mWDevice.getDeviceSerial();
            String subDeviceSerial = deviceSerial.substring(deviceSerial.length() - 4);
            mTvDeviceSerial_4.setText(subDeviceSerial);

            tvConfirm.setOnClickListener(this);
            tvCancel.setOnClickListener(this);

            //监听键盘上的搜索键时，dismiss dialog
            mEtInputBleName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // The search action only dismisses; it does not send a rename.
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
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
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_confirm) {
                String modifyBleName = getModifyBleName();
                // The full name (input or hint plus suffix) is compared with the scanned name, so
                // an unchanged name sends nothing. Otherwise CONFIG mode is set and the command
                // written; the device answers through onModifyDeviceNameConfig.
                if (!modifyBleName.equals(WDKDataManager.mScanDeviceName)) {//将要修改的名字与初始名称不一致
                    mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
                    String cmd = "1A010000";//十六进制
                    mWDKBTManager.writeCommand(cmd);//发送指令
                }
                dismiss();
            } else if (id == R.id.tv_cancel) {
                // Cancel clears the input, so the next confirm falls back to the hint.
                mEtInputBleName.setText("");
                dismiss();
            } else if (id == R.id.et_input_ble_name) {
                //点击编辑框，获取焦点
                mEtInputBleName.requestFocus();
            }
        }

        /**
         * Returns the typed text, or the hint when nothing is typed, followed by the
         * four-character suffix. For example, "Scale" with suffix "9ABC" gives "Scale9ABC".
         */
        public String getModifyBleName() {
            String inputBle = mEtInputBleName.getText().toString();
            if (!TextUtils.isEmpty(inputBle)) {
                return inputBle + mTvDeviceSerial_4.getText().toString();
            } else {
                return mEtInputBleName.getHint().toString() + mTvDeviceSerial_4.getText().toString();
            }
        }
    }

    /**
     * 触摸点击事件，实现点击键盘之外的空间，使键盘收起
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        View v = getCurrentFocus();
        // Only on a press, and only when a focused EditText's keyboard is showing for this touch,
        // is the keyboard hidden. The event is always passed on afterwards, so the touched view
        // still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemUtil.isInputMethodShowing(v, ev) && v instanceof EditText) {
                SystemUtil.hideInputMethod(v, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Swaps in the XS init and data callback but keeps the BT manager fetched in initLorreroSDK.
     */
    private void initLorreroSDK_XS() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance(); // 单例---------配环SDK
        /* 第一步，初始化WDKDeviceOperation */
        mWDKDeviceOper.init_XS(mContext); // 初始化配环SDK

        /* 第二步，设置WDKDeviceOper回调，用于实现功能 */
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback_XS);
    }

    /**
     * XS data callback. It has no model or time callbacks, so XS scales never get the server-time
     * sync.
     */
    private WDKDataCallback mWDKDeviceOperCallback_XS = new WDKDataCallback() {
        @Override
        public void onOvertimeAlert() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectDevice_XS(int errorType, int status) {
            // Status 0 sets the XS model, posts connected and reads the serial; any other status
            // shows the failure view.
            if (status == 0) {
                mWDevice.setDeviceModel(WDKDataManager.MODEL_WEIGHT_XS);

                int manufactureCode = WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_0280);

                if (WDKDataManager.MODEL_ID_8002.equalsIgnoreCase(WDKDataManager.mModelId) && manufactureCode == WDKDataManager.mManufacturerId) {
                    mWDevice.setDeviceModel(WDKDataManager.MODEL_WEIGHT_XS);
                }
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();//发送连接消息
                mWDKDeviceOper.readDeviceSerial_XS(); // 读取设备串号 <读取串号回调>
            } else {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        @Override
        public void onDeviceSerial(String deviceSerial) {

            //根据设备 存储设备
            PreferenceHelper.put(mContext, "deviceLocalRecord.sp",deviceSerial, WDKDataManager.mScanDeviceName);

            mWDevice.setDeviceSerial(deviceSerial);//设置设备串号
        }

        @Override
        public void onWeightData(Map<String, Object> weightData) {// 体重数据 <体重回调>
            // Stops the alert timer so no overtime failure follows a reading; readings go through
            // the same MSG_MEASURE_CALLBACK handling as BW.
            mWDKDeviceOper.stopAlertTimer();
            if (null != weightData) {//============>显示测量的体重
                mHandler.obtainMessage(MSG_MEASURE_CALLBACK, weightData).sendToTarget();
            }
        }
    };

}
