/*
 * Runs the connect-then-measure flow for a bound heart-rate bracelet through the vendor SDK and
 * shows each step in the two TextViews passed to initView. A tap on the measure button is routed
 * by that button's current text: it either loads the bound serial and starts a scan, or starts a
 * heart measurement. SDK callbacks chain scan, connect, model read and serial read, and they
 * report outcomes only by posting messages to mHandler, whose callback makes the label changes. A
 * valid reading is saved to the local database and uploaded; once the server accepts it, the host
 * fragment is refreshed and a second record is written.
 */
package com.lorrero.dascom.module_health.version1.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 *  TW338  手环心率
 */

public class TW338HeartRate extends  BaseFragment{

    private TextView tvDesc1,tvMeasure;
    private boolean isScanning = false;// 是否已在扫描蓝牙设备，true表示已在扫描中
    private boolean isConnecting = false;//是否已连接设备
    private boolean isMeasuring = false;
    private static final int MSG_DISCONNECT = 1;
    private static final int MSG_CONNECTED = 2;
    private static final int MSG_CONNECT_FAIL = 3;
    private static final int MSG_MEASURE_END = 4;
    private static final int MSG_MEASURE_FAIL = 5;
    private static final int HEART_PACKAGE_ID = -2;//上传心率数据时使用的包ID
    private String mDeviceType;//SDK返回的设备类型标识
    private String mDeviceSerial = "-1";//设备条码
    /**
     * Host fragment that is refreshed after a successful upload; only HeartRateFragment and
     * HeartRateNoDataFragment are handled.
     */
    private Fragment fragment;
    /**
     * Last accepted measurement. It is set in handleMeasureResult before MSG_MEASURE_END is posted
     * and is read again when the upload result arrives.
     */
    private Map<String, Object> mMeasureResult;
    private WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;
    private String mDeviceModel;//SDK返回的设备特定标识
    private static final int REQUEST_CODE_TO_HEART_HINT = 33;//心率提示页请求码
    private static final int REQUEST_CODE_TO_ADD_NEW_DEVICE = 34;//添加新设备请求码
    /**
     * Set to -2 at each connect start and to -1 after a serial mismatch; only -1 changes
     * behaviour, in onDisconnect.
     */
    private int mDisconnectReason = -2;
    /**
     * Kept as a field so that startConnect338 can remove this same instance from the handler
     * queue; it restores the labels that initView sets.
     */
    private final Runnable mResetIdleLabels = () -> updateTextView("\u60a8\u6b63\u5728\u4f7f\u7528SW338\u624b\u73af","\u7acb\u5373\u8fde\u63a5");

    /**
     * The callback runs on the looper of the thread that created this object. SDK callbacks
     * therefore post here instead of touching views, which keeps every label change in one place.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISCONNECT:
                    disconnectBLE();
                    break;
                case MSG_CONNECTED:
                    updateTextView("\u5df2\u8fde\u63a5SW338\u624b\u73af", "\u7acb\u5373\u6d4b\u91cf");
                    // The connection is complete, so the SDK countdown timer is stopped, and the
                    // new button text routes the next tap to startMeasure.
                    mWDKBTManager.stopCdTimer();
                    break;
                case MSG_CONNECT_FAIL:
                    updateTextView("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", "\u8fde\u63a5\u5931\u8d25");
                    mWDKBTManager.stopCdTimer();
                    // Also resets SDK and flag state, so the next tap starts again from a fresh
                    // scan.
                    disconnectBLE();
                    break;
                case MSG_MEASURE_END:
                    int heartRate = 0;
                    if (mMeasureResult != null) {
                        try {
                            // mMeasureResult is always set before this message is sent; a value
                            // that is not numeric leaves the label at 0.
                            heartRate = Integer.parseInt(mMeasureResult.get("heartMeasureValue").toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    updateTextView("\u6d4b\u91cf\u5b8c\u6210\uff0c\u5df2\u4fdd\u5b58", heartRate+"\u6b21/\u5206");
                    // After 20 seconds the labels go back to the idle pair, which also makes the
                    // button start a fresh connect on its next tap. A new connect cancels this
                    // post if it starts first.
                    mHandler.postDelayed(mResetIdleLabels, 20000);
                    break;
                case MSG_MEASURE_FAIL:
                    updateTextView("\u6d4b\u91cf\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", "\u6d4b\u91cf\u5931\u8d25");
                    disconnectBLE();
                    break;
                // Result of the upload started in uploadToServer, with the response in msg.obj;
                // only result code 0000 counts as success.
                case 1201: {//心率数据上传结果
                    HeartRateDataResp heartRateDataResp = (HeartRateDataResp) msg.obj;
                    if (heartRateDataResp != null) {
                        if ("0000".equals(heartRateDataResp.getResultCode())) {
                            // The host fragment is asked to reload; HeartRateFragment reloads for
                            // the current time.
                            if (fragment != null){
                                if (fragment instanceof HeartRateFragment) {
                                    ((HeartRateFragment)fragment).initData(Calendar.getInstance().getTimeInMillis());
                                }else if (fragment instanceof HeartRateNoDataFragment) {
                                    ((HeartRateNoDataFragment)fragment).initHeartRatePage();
                                }
                            }
                            if (mMeasureResult != null) {
                                int savedHeartRate = Integer.parseInt(mMeasureResult.get("heartMeasureValue").toString());
                                String heartMeasureTime = mMeasureResult.get("heartMeasureTime").toString();
                                HeartRateInfo heartRateInfo = new HeartRateInfo();
                                heartRateInfo.setUserId(LoginInfoSp.getInstance(mActivity).getUserId()+"");
                                heartRateInfo.setDeviceSerial(mDeviceSerial);
                                heartRateInfo.setRecordTime(heartMeasureTime);
                                heartRateInfo.setHeartRate(savedHeartRate);
                                // State 0 here, against state 1 for the record written right after
                                // the measurement in handleMeasureResult.
                                heartRateInfo.setState(0);
                                DBManager.getInstance(mActivity).insertHeartRate(heartRateInfo);
                            }
                        } else {
                            LogUtils.pInfo(TW338HeartRate.class, "resultCode = " + heartRateDataResp.getResultCode());
                        }
                    }else {
                        LogUtils.pInfo(TW338HeartRate.class, "response is null!");
                    }

                    break;
                }
            }
            return false;
        }
    });

    /*
    蓝牙扫描与连接回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onScanTimeout() {
            // Scan timeout, connect timeout and connect failure all post MSG_CONNECT_FAIL, which
            // also resets state through disconnectBLE.
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            // Only the HEART sign moves the flow on; any other sign is ignored here.
            if (deviceSign == WDKEnumManger.DeviceSign.HEART) {//心率只从这里进入
                isScanning = false;
                mDeviceType = deviceSign.getSign();
                // Any previous operation is cleared before connecting, so a new connection does
                // not reuse earlier device state.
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
        public void onDisconnect(int reasonCode) {
            // mDisconnectReason is -1 once a serial mismatch has already reported failure, so the
            // disconnect that follows posts no second message. It is reset when a new connect starts.
            if(mDisconnectReason != -1){
                if (reasonCode == 0) {//=0异常断开
                    mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
                }
            }
            isScanning = false;
            isConnecting = false;
        }
    };

    /*
    设备数据回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        @Override
        public void onConnectDevice(int result) {
            // Starts the read chain: model first, then serial from onDeviceTypeAndModel, then the
            // bound-serial check in onDeviceSerial.
            isConnecting = true;
            BleVar.isDeviceConnected = true;
            mWDKDeviceOper.readDeviceTypeAndModel();
        }
        @Override
        public void onDeviceTypeAndModel(int resultCode, String result) {
            mDeviceModel = result;
            mWDKDeviceOper.readDeviceSerial();
        }
        @Override
        public void onDeviceSerial(String deviceSerial) {
            // The serial has arrived, so the SDK alert timer is stopped before the check.
            mWDKDeviceOper.stopAlertTimer();
            boolean isSameDevice;
                // The comparison is against the bound serial loaded in initLorreroSdk, so a nearby
                // band of the same type that is not the bound one is rejected.
                isSameDevice = mDeviceSerial.equals(deviceSerial);
            if (isSameDevice) {
                mDeviceSerial = deviceSerial;
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
            } else {
                mDisconnectReason = -1;
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }
        @Override
        public void onHeartMeasureBegin(int result) {
            mWDKDeviceOper.stopAlertTimer();
        }
        @Override
        public void onHeartMeasureEnd(Map<String, Object> heartMeasureData) {
            mWDKDeviceOper.stopAlertTimer();
            isMeasuring = false;
            // Depending on validity, this posts either MSG_MEASURE_END or MSG_MEASURE_FAIL.
            handleMeasureResult(heartMeasureData);
        }

    };

    /*
    初始化View显示
     */
    public void initView(TextView tv_desc1, TextView tv_measure, Fragment fragment) {

        tvDesc1 = tv_desc1;
        tvMeasure = tv_measure;
        this.fragment=fragment;
        updateTextView("\u60a8\u6b63\u5728\u4f7f\u7528SW338\u624b\u73af", "\u7acb\u5373\u8fde\u63a5");
        // The tap is acted on only after the host activity's Bluetooth and permission check calls
        // back, and only when BLE upload is enabled.
        tvMeasure.setOnClickListener(v -> {
            ((HeartRateActivity)mActivity).checkBlueAndPermission(()->{
                if (Utils.isBleUploadData()) {
                    TextView textView = (TextView) v;
                    // The three texts that lead to a new connect are the ones set by initView,
                    // MSG_CONNECT_FAIL and MSG_MEASURE_FAIL. The text set by MSG_CONNECTED leads
                    // to a measurement. Any other text, such as during connecting or measuring,
                    // ignores the tap.
                    if ("\u7acb\u5373\u8fde\u63a5".equals(textView.getText()) || "\u8fde\u63a5\u5931\u8d25".equals(textView.getText()) ||"\u6d4b\u91cf\u5931\u8d25".equals(textView.getText())) {
                        // The SDK and the bound serial are set up again on every connect tap, so
                        // the current preference value is always used.
                        initLorreroSdk();
                        startConnect338();
                    } else if ("\u7acb\u5373\u6d4b\u91cf".equals(textView.getText())) {
                        startMeasure();
                    }
                }
            });
        });
    }
    /*
    初始化 手环
     */
    private void initLorreroSdk(){
        // Bound serial from shared preferences, passed to the BT manager with the upload purpose.
        String pedometerSerial = PreferenceHelper.get(mActivity, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        // startConnect338 and the handler use mWDKBTManager, which is assigned only here, so this
        // must run before any connect.
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, pedometerSerial, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        mDeviceSerial = PreferenceHelper.get(mActivity, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
    }
    /*
     更新View显示
     */
    private void updateTextView(String desc1,  String measure) {
        // A view that has not been supplied through initView is skipped.
        if (tvDesc1 != null) {
            tvDesc1.setText(desc1);
        }
        if (tvMeasure != null) {
            tvMeasure.setText(measure);
        }
    }
    /*
        启动连接手环
     */
    public void startConnect338() {
        mHandler.removeCallbacks(mResetIdleLabels);
        mDisconnectReason = -2;
        updateTextView("\u60a8\u6b63\u5728\u4f7f\u7528SW338\u624b\u73af", "\u8fde\u63a5\u4e2d...");
        // Scans for PEDO devices; a match continues in onStartRead.
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
    }
    /*
    启动手环测量
     */
    private void startMeasure() {
        // Reachable only after MSG_CONNECTED has set the measure label; the result arrives in
        // onHeartMeasureEnd.
        isMeasuring = true;
        mWDKDeviceOper.startHeartMeasure();
        updateTextView("\u6b63\u5728\u83b7\u53d6\u624b\u73af\u6d4b\u91cf\u6570\u636e", "\u6d4b\u91cf\u4e2d\u2026");
    }
    /*
        处理测量结果
     */
    private void handleMeasureResult(Map<String, Object> map) {
        // An empty or null map from the SDK is reported as a failed measurement.
        if (map != null && map.size() > 0) {
            // The 0 defaults mean a parse failure fails the range check below.
            int heartRate = 0;
            int heartClass = 0;
            try {
                heartRate = Integer.parseInt(map.get("heartMeasureValue").toString());
                heartClass = Integer.parseInt(map.get("heartClass").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only heartClass 0 with a rate from 1 to 250 is accepted. For example, class 0 with
            // 72 is saved, while 0 or 260 is reported as a failure.
            if (heartClass == 0 && heartRate > 0 && heartRate <= 250) {
                String heartMeasureTime = map.get("heartMeasureTime").toString();
                HeartRateInfo heartRateInfo = new HeartRateInfo();
                heartRateInfo.setUserId(LoginInfoSp.getInstance(mActivity).getUserId()+"");
                heartRateInfo.setDeviceSerial(mDeviceSerial);
                heartRateInfo.setRecordTime(heartMeasureTime);
                heartRateInfo.setHeartRate(heartRate);
                heartRateInfo.setState(1);
                DBManager.getInstance(mActivity).insertHeartRate(heartRateInfo);
                // This must be assigned before the message is posted, because the handler reads
                // it.
                mMeasureResult = map;
                mHandler.obtainMessage(MSG_MEASURE_END).sendToTarget();
                uploadToServer(map);//上传服务器
            } else {
                mHandler.obtainMessage(MSG_MEASURE_FAIL).sendToTarget();
            }
        } else {
            mHandler.obtainMessage(MSG_MEASURE_FAIL).sendToTarget();
        }
    }
    /*
     心率数据上传
     */
    private void uploadToServer(Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            List<SHeartRateData> mHeartRateDatas = new ArrayList<SHeartRateData>();
            SHeartRateData data = new SHeartRateData();
            // The measurement time is sent as an int, so it must parse as one. The device model
            // and serial sent with it come from WDKDataManager's static fields, not from this
            // object's fields.
            data.setRecordtime(Integer.parseInt(map.get("heartMeasureTime").toString()));
            data.setHeartrate(Integer.parseInt(map.get("heartMeasureValue").toString()));
            mHeartRateDatas.add(data);
            SHttpUtil.uploadHeartRateData(mActivity, mHandler, mHeartRateDatas, HEART_PACKAGE_ID, null, -1, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
        }
    }
    /*
     断开连接
     */
    public void disconnectBLE() {
        // The SDK operation is cleared only if onConnectDevice marked the device as connected.
        if (isConnecting) {
            if (mWDKDeviceOper != null) {
                mWDKDeviceOper.clear();
            }
        }
        if (isScanning) {
            if (mWDKBTManager != null) {
                // The countdown timer is stopped 800 ms later through mHandler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWDKBTManager.stopCdTimer();
                    }
                }, 800);
            }
        }
        // The flags and the shared BleVar connection flag are reset whether or not the SDK calls
        // above ran.
        isScanning = false;
        isConnecting = false;
        isMeasuring = false;
        BleVar.isDeviceConnected = false;
        // An empty string is broadcast as the connected device serial.
        updateDeviceConnectState("");
    }

    /**
     * Broadcasts action_device_connected with the given value in the connected_device_serial
     * extra; disconnectBLE sends an empty one.
     */
    public void updateDeviceConnectState(String deviceName) {
        Intent intent = new Intent();
        intent.setAction("action_device_connected");
        intent.putExtra("connected_device_serial", deviceName);
        mActivity.sendBroadcast(intent);
    }
}
