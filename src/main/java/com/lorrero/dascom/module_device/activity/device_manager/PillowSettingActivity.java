/*
 * Finds a nearby pillow-type Bluetooth device, connects and logs in to it through the shared P200A
 * helper, then reads its battery state and firmware version into two rows. When onBleStartScan
 * runs it starts a pillow scan, and the first broadcast with a name, address and data stops the
 * scan and calls initConnect. Every SDK callback only posts a message to mHandler, and
 * handleMessage does the UI work and chains the steps: login success, then battery, then version.
 * onDestroy disconnects the helper and detaches both callbacks.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrerex.sdk.interfs.IConnectionStateCallback;
import com.pelrerex.sdk.interfs.IDeviceManager;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.p200a.domain.BatteryBean;
import com.pelrerex.sdk.p200a.domain.LoginBean;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.P200AHelperUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

public class PillowSettingActivity extends BlueAndPermission {

    private RelativeLayout item_power, item_upgrade;
    private TextView tv_left_power, tv_left_upgrade;
    private TextView tv_right_power, tv_right_upgrade;
    private ImageView iv_arrow_power, iv_arrow_upgrade;

    private WDKBTManager mWDKBTManager;
    private String deviceName, deviceAddress;

    /**
     * Scan listener registered in onBleStartScan. A timeout is shown the same way as a failed
     * login.
     */
    WDKBTCallback.BTUserCallback btUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            mHandler.obtainMessage(HANDLER_SCAN_TIME_OUT).sendToTarget();
        }


        @Override
        public void onBroadcastData(String name, String mac, String broadcastData) {
            super.onBroadcastData(name, mac, broadcastData);
            // A broadcast counts only when name, address and data are all non-empty. The scan is
            // stopped before connecting, and the name and address saved here are the ones
            // initConnect passes to the helper.
            if (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(broadcastData)) {
                mWDKBTManager.stopScan();
                deviceName = name;
                deviceAddress = mac;
                initConnect();
            }
        }
    };

    /**
     * Message codes posted by the SDK callbacks and read by handleMessage; each one moves the
     * screen or the request chain forward by one step.
     */
    private static final int HANDLER_CONNECTING = 1001;
    private static final int HANDLER_SCAN_TIME_OUT = 1002;
    private static final int HANDLER_CONNECTED = 1003;
    private static final int HANDLER_LOGIN_ERROR = 1004;
    private static final int HANDLER_LOGIN_SUCCESS = 1006;
    private static final int HANDLER_BATTERY = 1007;
    private static final int HANDLER_BATTERY_SUCCESS = 1008;
    private static final int HANDLER_DEVICE_VERSION_SUCCESS = 1009;

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // Callbacks can still post after the activity is gone; this guard stops those messages
        // from touching views or starting more requests.
        if (isDestroyed()) {
            return false;
        }
        switch (msg.what) {
            case HANDLER_CONNECTING:
                startConnectingAnim();
                break;
            case HANDLER_SCAN_TIME_OUT:
            case HANDLER_LOGIN_ERROR:
                scanConnectFail(WDKEnumManger.DeviceType.PILLOW);
                break;
            case HANDLER_CONNECTED:
                scanConnectSuccess();
                break;
            // Login success requests the battery, and any battery reply requests the version, so
            // the two requests never overlap.
            case HANDLER_LOGIN_SUCCESS:
                getBattery();
                break;
            case HANDLER_BATTERY:
                getDeviceVersion();
                break;
            case HANDLER_BATTERY_SUCCESS:
                int chargingState = msg.arg1;
                int quantity = msg.arg2;
                // A charging state of 0 shows the level as a percentage, so quantity 85 becomes
                // "85%" ("%%" prints a literal percent sign). Any other state shows the charging
                // text instead of a number.
                if (chargingState == 0) {
                    tv_right_power.setText(String.format("%d%%", quantity));
                } else {
                    tv_right_power.setText("充电中");
                }
                break;
            case HANDLER_DEVICE_VERSION_SUCCESS:
                // msg.obj holds the version string that getDeviceVersion put in the message.
                String hadware =(String) msg.obj;
                tv_right_upgrade.setText(hadware);
                break;
        }
        return false;
    }

    private IConnectionStateCallback iConnectionStateCallback = new IConnectionStateCallback() {

        @Override
        public void onStateChanged(IDeviceManager deviceManager, CONNECTION_STATE db_state) {
            LogUtils.d("onStateChanged  connection_state: " + db_state + "   线程：" + Thread.currentThread().getName());
            // A disconnect leaves the screen unchanged. Only connecting and connected update the
            // UI, and both go through mHandler because the log shows this callback's thread can
            // vary.
            if (db_state == CONNECTION_STATE.DISCONNECT) {//断开
            } else if (db_state == CONNECTION_STATE.CONNECTED) {
                mHandler.obtainMessage(HANDLER_CONNECTED).sendToTarget();
            } else if (db_state == CONNECTION_STATE.CONNECTING) {
                mHandler.obtainMessage(HANDLER_CONNECTING).sendToTarget();
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pillow_device);
        initView();
        P200AHelperUtils.getP200AHelper();
        checkBlueAndPermission();

    }

    @Override
    protected void initView() {
        super.initView();
        mLayoutScanConnect = (LinearLayout) findViewById(R.id.item_scan_connect);
        mImgConnectStatus = mLayoutScanConnect.findViewById(R.id.iv_connect_status);
        mTvConnectContent = mLayoutScanConnect.findViewById(R.id.tv_connect_content);
        mLayoutScanConnect.setVisibility(View.VISIBLE);
        mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_1);
        mTvConnectContent.setText(getResources().getString(R.string.please_open_device_ble));

        // The base class may not provide these views, so both are hidden only when both exist.
        if (mIvDeviceName != null && mIvBindTime != null) {
            mIvDeviceName.setVisibility(View.INVISIBLE);
            mIvBindTime.setVisibility(View.INVISIBLE);
        }

        item_power = findViewById(R.id.item_power);
        tv_left_power = item_power.findViewById(R.id.tv_left);
        tv_right_power = item_power.findViewById(R.id.tv_right);
        iv_arrow_power = item_power.findViewById(R.id.iv_arrow);
        // The arrows are hidden because these rows only display values.
        iv_arrow_power.setVisibility(View.INVISIBLE);
        tv_left_power.setText("设备电量");

        item_upgrade = findViewById(R.id.item_upgrade);
        tv_left_upgrade = item_upgrade.findViewById(R.id.tv_left);
        tv_right_upgrade = item_upgrade.findViewById(R.id.tv_right);
        iv_arrow_upgrade = item_upgrade.findViewById(R.id.iv_arrow);
        iv_arrow_upgrade.setVisibility(View.INVISIBLE);
        tv_left_upgrade.setText("版本检测");

        item_power.setVisibility(View.VISIBLE);
        item_upgrade.setVisibility(View.VISIBLE);
        item_power.setClickable(true);
        // Clicks on the upgrade row go to onClick, which in this class acts only on iv_back and
        // passes everything else to super.onClick.
        item_upgrade.setOnClickListener(this);
        Utils.setRipple(item_power, item_upgrade);

    }

    @Override
    protected void onBleStartScan() {
        super.onBleStartScan();
        mWDKBTManager = WDKBTManager.getInstance();
        // The SDK is set up with the base class's device serial for device finding. The listener
        // is attached before startScan, so the first broadcast or a timeout is not missed.
        mWDKBTManager.init(mContext, mDeviceSerial, WDKEnumManger.InitSDKPurpose.FOR_FIND_DEVICE);
        mWDKBTManager.setBTUserCallback(btUserCallback);
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.PILLOW);
        // The connecting animation starts as soon as scanning begins, before any device is found.
        mHandler.obtainMessage(HANDLER_CONNECTING).sendToTarget();
    }


    @Override
    protected void onBlePermissionDenied() {
        super.onBlePermissionDenied();
        //权限否定
    }

    private void initConnect() {
        // The state callback is registered before the connect call so that the CONNECTING and
        // CONNECTED states from this attempt are caught. onDestroy removes it.
        P200AHelperUtils.getP200AHelper().addConnectionStateCallback(iConnectionStateCallback);
        P200AHelperUtils.connectP200AHelperDevices(deviceName, deviceAddress, new IResultCallback<LoginBean>() {

            @Override
            public void onResultCallback(CallbackData<LoginBean> callbackData) {
                // Only the success flag is checked. The returned device id and hardware version
                // are logged but not shown.
                if (callbackData.isSuccess()) {
                    LoginBean loginBean = callbackData.getResult();
                    LogUtils.d("deviceId:" + loginBean.getDeviceId() + "   hardwareVersion:" + loginBean.getHardwareVersion());
                    mHandler.obtainMessage(HANDLER_LOGIN_SUCCESS).sendToTarget();
                } else {
                    mHandler.obtainMessage(HANDLER_LOGIN_ERROR).sendToTarget();
                }
            }
        });
    }

    private void getBattery() {
        P200AHelperUtils.getP200AHelper().getBattery(P200AHelperUtils.TIME_OUT, new IResultCallback<BatteryBean>() {
            @Override
            public void onResultCallback(CallbackData<BatteryBean> callbackData) {
                LogUtils.d("quantity:" + callbackData);
                // HANDLER_BATTERY is posted before the success check, so the version is still
                // requested when the battery read fails. It is queued ahead of
                // HANDLER_BATTERY_SUCCESS, so the version request is sent before the battery text
                // is set.
                mHandler.obtainMessage(HANDLER_BATTERY).sendToTarget();
                if (callbackData.isSuccess()) {
                    BatteryBean loginBean = callbackData.getResult();
                    int chargingState = loginBean.getChargingState();
                    int quantity = loginBean.getQuantity();
                    mHandler.obtainMessage(HANDLER_BATTERY_SUCCESS, chargingState, quantity).sendToTarget();
                }
            }
        });
    }

    private void getDeviceVersion() {
        P200AHelperUtils.getP200AHelper().getDeviceVersion(P200AHelperUtils.TIME_OUT, new IResultCallback<String>() {
            @Override
            public void onResultCallback(CallbackData<String> callbackData) {
                LogUtils.d("DeviceVersion:" + callbackData.getResult());
                // On failure nothing is posted, so the version row keeps whatever text it had.
                if (callbackData.isSuccess())
                    mHandler.obtainMessage(HANDLER_DEVICE_VERSION_SUCCESS, callbackData.getResult()).sendToTarget();
            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the back view is handled here; other clicks are left to the base class.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is shared, so this activity disconnects it and removes its own state
        // callback, letting no state events reach a destroyed activity.
        P200AHelperUtils.getP200AHelper().disconnect();
        P200AHelperUtils.getP200AHelper().removeConnectionStateCallback(iConnectionStateCallback);
        // mWDKBTManager stays null if onBleStartScan never ran, for example when permission was
        // denied. Clearing the user callback stops scan events from reaching this activity.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.setBTUserCallback(null);
        }
        super.onDestroy();
    }
}
