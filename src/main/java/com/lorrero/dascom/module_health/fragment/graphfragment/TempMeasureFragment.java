/*
 * Runs one Bluetooth thermometer reading. startMeasure resets state, registers the SDK callbacks
 * on first use and shows the connecting screen, then scans for temperature devices while a
 * 21-second timer waits for the first decoded packet. Packets from one locked device address
 * update a real-time value and a running maximum, switch to the measuring panel and post SEND_DATA
 * checks to mHandler. That loop re-arms every 5 seconds until isCycle is set: after 3 minutes it
 * offers the maximum as a forecast, and after 9.5 minutes it offers it as the measured result and
 * stops scanning. Out-of-range readings end the run through measureFail or stopScan, and Save
 * hands saveTime and temperature to the host TemperatureActivity.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4graph.TemperatureActivity;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 体温测量
 */

public class TempMeasureFragment extends BaseFragment implements View.OnClickListener {
    private static final Logger mlog = Logger.getLogger(TempMeasureFragment.class);


    /**
     * Message code for the periodic check loop run by mHandler.
     */
    private static final int SEND_DATA = 100;
    /**
     * 600000 ms is 10 minutes: onScanTimeout keeps restarting the scan until this much uptime has
     * passed since startTime.
     */
    private static final int SCAN_TIME = 600000;
    public DBManager mDbManager;
    private RelativeLayout rl_connect, rl_measure;
    private GifImageView mGifBluetooth;
    private TextView tv_hint_1, tv_hint_2, tv_measure_value, tv_forecast, tv_measured, tv_measure_hint, tv_retry, tv_save;
    /**
     * isOngoing freezes time so onScanTimeout stops recomputing it; isFindDevice is set by the
     * first decoded packet and read when the timer finishes.
     */
    private boolean isOngoing = false, isFindDevice = false;
    private long startTime, time;
    private WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;
    /**
     * Zero means unset; the first SEND_DATA message handled fills it in, and every phase boundary
     * is measured from it.
     */
    private long connectedTime; //收到首个测量数据的时间

    /**
     * Reset to 0 when a packet locks a new device address, then clamped into 10..42 after every
     * reading.
     */
    private double maxTemp;//最高温度
    private double realTemp;//实时体温
    /**
     * Once true, a handled SEND_DATA message no longer re-posts itself.
     */
    private boolean isCycle = false;
    /**
     * saveTime holds seconds since the epoch and temperature holds maxTemp, both as strings, and
     * both are read by the Save click.
     */
    private String saveTime;
    private String temperature;
    private CountDownTimer cdt;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tempmeasure, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
        rl_connect = view.findViewById(R.id.rl_connect);
        rl_measure = view.findViewById(R.id.rl_measure);
        mGifBluetooth = view.findViewById(R.id.iv_gif_bluetooth);
        tv_hint_1 = view.findViewById(R.id.tv_hint_1);
        tv_hint_2 = view.findViewById(R.id.tv_hint_2);

        tv_measure_value = view.findViewById(R.id.tv_measure_value);
        tv_forecast = view.findViewById(R.id.tv_forecast);
        tv_measured = view.findViewById(R.id.tv_measured);
        tv_measure_hint = view.findViewById(R.id.tv_measure_hint);
        tv_retry = view.findViewById(R.id.tv_retry);
        tv_save = view.findViewById(R.id.tv_save);
        tv_retry.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_retry) {
            startMeasure();
        } else if (v.getId() == R.id.tv_save) {
            // Save is refused while temperature equals the placeholder text.
            if (TextUtils.equals(temperature, getResources().getString(R.string.temp_default_value))) {
                ToastUtils.showShortToastSafe(getResources().getString(R.string.temp_measure_fail));
                return;
            }
            ((TemperatureActivity) mActivity).uploadHwData(saveTime, temperature);
        }
    }


    /**
     * Order matters: the SDK must exist before retryConnect calls startScan, and the old timer is
     * cancelled before a new one starts, so only one onFinish can fire.
     */
    public void startMeasure() {
        time = 0;
        connectedTime = 0;
        isOngoing = false;
        isFindDevice = false;
        isCycle = false;
        // Drops checks queued by an earlier run so that loop does not continue into this one.
        mHandler.removeMessages(SEND_DATA);
        startTime = SystemClock.uptimeMillis();
        mDbManager = DBManager.getInstance(mActivity);
        sendBroadcastHideBlePlate();
        initLorreroSDK();
        retryConnect();
        closedTimer(cdt);
        initTimer();
    }


    private void initTimer() {
        // The 21 s countdown does nothing per tick; at the end it shows the not-found screen
        // unless a packet was decoded meanwhile.
        cdt = new CountDownTimer(21000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (!isFindDevice) {
                    disFindDevices();
                }
            }
        };
        cdt.start();
    }

    private void closedTimer(CountDownTimer cdt) {
        if (cdt != null) {
            cdt.cancel();
        }
    }

    public void stopScan() {
        // isCycle is set before the early return, so the check loop ends even if the SDK was never
        // initialised, for example when onDestroy runs before startMeasure.
        isCycle = true;
        closedTimer(cdt);
        if(mWDKBTManager==null||mBTUserCallback==null)return;
        isOngoing = true;
        // Marking the scan as ongoing with time at SCAN_TIME makes the onScanTimeout call below
        // take its stop branch, which also clears the locked device address.
        time = SCAN_TIME;
        mWDKBTManager.stopScan();
        mBTUserCallback.onScanTimeout();
    }


    /**
     * 通知隐藏蓝牙设备上传模块
     */
    protected void sendBroadcastHideBlePlate() {
        Intent intent = new Intent();
        intent.setAction("action_hide_ble_device_upload");
        mActivity.sendBroadcast(intent);
    }


    private void initLorreroSDK() {
        // Only the first call creates and wires the SDK; retries reuse the same manager and
        // callbacks.
        if (mWDKDeviceOper != null && mWDKBTManager != null) return;
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * 重连界面
     */
    private void retryConnect() {
        rl_connect.setVisibility(View.VISIBLE);
        rl_measure.setVisibility(View.INVISIBLE);
        tv_retry.setVisibility(View.GONE);
        tv_save.setVisibility(View.GONE);
        tv_hint_2.setVisibility(View.VISIBLE);
        Bitmap mGifBitmap = BitmapUtil.getBitmapByStream(
                getResources(),
                "icon_gif_bluetooth",//资源名称
                "mipmap",
                R.mipmap.icon_gif_bluetooth,
                mActivity.getPackageName());
        mGifBluetooth.setImageResource(mGifBitmap, true, R.mipmap.icon_gif_bluetooth);
        tv_hint_1.setText(getResources().getString(R.string.connecting_device));
        // Each scan timeout comes back through mBTUserCallback.onScanTimeout, which decides
        // whether to scan again.
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.TEMPERATURE);
        // All three values start as the placeholder, which isSetValue reads as not yet filled;
        // this lets the forecast and the measured value each be written once per run.
        tv_measure_value.setText(getResources().getString(R.string.temp_default_value));
        tv_forecast.setText(getResources().getString(R.string.temp_default_value));
        tv_measured.setText(getResources().getString(R.string.temp_default_value));
        tv_measure_hint.setText(getResources().getString(R.string.temp_one_minutes));

    }

    /**
     * 未找到设备展示
     */
    private void disFindDevices() {
        // Reached from the timer when no packet arrived within 21 s; shows Retry and ends the
        // scan.
        rl_connect.setVisibility(View.VISIBLE);
        rl_measure.setVisibility(View.INVISIBLE);
        tv_save.setVisibility(View.GONE);
        tv_retry.setVisibility(View.VISIBLE);
        Bitmap mGifBitmap = BitmapUtil.getBitmapByStream(
                getResources(),
                "icon_bluetooth_error",//资源名称
                "mipmap",
                R.mipmap.icon_bluetooth_error,
                mActivity.getPackageName());
        mGifBluetooth.setImageResource(mGifBitmap, false, R.mipmap.icon_bluetooth_error);
        tv_hint_1.setText(getResources().getString(R.string.not_find_device));
        tv_hint_2.setVisibility(View.VISIBLE);
        stopScan();
    }

    /**
     * 测量失败
     */
    private void measureFail() {
        // Reached when a reading leaves the range during the first 3 minutes; unlike
        // disFindDevices it hides the second hint.
        rl_connect.setVisibility(View.VISIBLE);
        rl_measure.setVisibility(View.INVISIBLE);
        tv_save.setVisibility(View.GONE);
        tv_retry.setVisibility(View.VISIBLE);
        Bitmap mGifBitmap = BitmapUtil.getBitmapByStream(
                getResources(),
                "icon_bluetooth_error",//资源名称
                "mipmap",
                R.mipmap.icon_bluetooth_error,
                mActivity.getPackageName());
        mGifBluetooth.setImageResource(mGifBitmap, false, R.mipmap.icon_bluetooth_error);
        tv_hint_1.setText(getResources().getString(R.string.temp_measure_fail));
        tv_hint_2.setVisibility(View.GONE);
        stopScan();
    }


    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages are ignored once the fragment is detached, and because nothing is re-posted
            // the loop ends there.
            if (isDetached() || !isAdded()) return false;
            if (msg.what == SEND_DATA) {
                connectedTime = connectedTime == 0 ? SystemClock.uptimeMillis() : connectedTime;
                long currentTime = SystemClock.uptimeMillis() - connectedTime;
                // Three phases from connectedTime: under 180000 ms (3 min) only tracks, from
                // 180000 offers a forecast, and from 570000 ms (9.5 min) offers the final value.
                if (currentTime < 180000) {
                    if (isOutOfRange()) {
                        // isCycle is set before measureFail so this message does not re-post.
                        isCycle = true;
                        measureFail();
                    } else {
                        // Milliseconds divided by 1000 drop the fraction; for example 12345678 ms
                        // becomes "12345".
                        saveTime = new Date().getTime() / 1000 + "";
                        temperature = maxTemp + "";
                        tv_measure_hint.setText(getResources().getString(R.string.temp_one_minutes));
                    }
                } else if (currentTime >= 180000) {
                    // Runs once, because after the first write tv_forecast holds a value such as
                    // "36.8℃" instead of the placeholder.
                    if (!isSetValue(tv_forecast.getText().toString())) {
                        saveTime = new Date().getTime() / 1000 + "";
                        temperature = maxTemp + "";

                        tv_forecast.setText(maxTemp + "℃");
                        tv_save.setText(getResources().getString(R.string.temp_save_forecast));
                        tv_measure_hint.setText(getResources().getString(R.string.temp_ten_minutes));
                        tv_save.setVisibility(View.VISIBLE);
                    }
                    // After 3 minutes an out-of-range reading only stops the scan and keeps any
                    // forecast already shown.
                    if (isOutOfRange()) {
                        tv_measure_hint.setText(getResources().getString(R.string.temp_stop_measure));
                        stopScan();
                    } else {
                        if (currentTime >= 570000) {
                            // The same once-only guard as the forecast; stopScan here sets
                            // isCycle, so the loop ends with the final value.
                            if (!isSetValue(tv_measured.getText().toString())) {
                                saveTime = new Date().getTime() / 1000 + "";
                                temperature = maxTemp + "";
                                tv_measured.setText(maxTemp + "℃");
                                tv_measure_hint.setText(getResources().getString(R.string.temp_measure_complete));
                                tv_save.setText(getResources().getString(R.string.temp_save_real));
                                tv_save.setVisibility(View.VISIBLE);
                                stopScan();
                            }
                        }
                    }
                }
                // Besides this 5 s re-post, updateTemp posts an immediate SEND_DATA for each
                // in-range packet.
                if (!isCycle) mHandler.sendEmptyMessageDelayed(SEND_DATA, 5000);
            }
            return false;
        }
    });
    /**
     * 广播回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        // Locks onto the first sender; it is cleared only when a scan timeout reaches SCAN_TIME.
        String deviceAddress;

        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            // While not frozen by stopScan, time is the uptime since startMeasure; for example, at
            // 700000 ms it stops, and at 30000 ms it scans again.
            if (!isOngoing) time = SystemClock.uptimeMillis() - startTime;
            if (time >= SCAN_TIME) {
                deviceAddress = "";
                mlog.debug("stop scan");
                mWDKBTManager.stopScan();
            } else {
                //继续扫描
                mlog.debug("go on scan");
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.TEMPERATURE);
            }
        }

        @Override
        public void onBroadcastData(String devicename, String device_address, byte[] data) {
            super.onBroadcastData(devicename, device_address, data);
            int[] ints = WDKTool.byte2Int(data);
            if (TextUtils.isEmpty(deviceAddress)) {
                deviceAddress = device_address;
                // A newly locked device starts its maximum from zero and is treated as the first
                // reading.
                maxTemp = 0;
                updateTemp(ints, true);
            } else {
                if (TextUtils.equals(deviceAddress, device_address)) {
                    // Later packets pass whether the previous reading was out of range, since
                    // realTemp changes only inside the UI runnable.
                    updateTemp(ints, isOutOfRange());
                }
            }
        }
    };

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
    };


    private void updateTemp(final int[] data, final boolean isFirst) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Packets that do not decode to exactly six values are ignored.
                if (data.length != 6) return;
                //温度=((Byte4 * 256) + Byte5) / 100
                double v = ((data[4] << 8) + data[5]) / 100.0;
                mlog.debug("ints：" + Arrays.toString(data) + "  temp：" + v + "\n");
                isFindDevice = true;
                // Truncated to one decimal, so 36.76 becomes 36.7.
                realTemp = oneAfterPoint(v);
                maxTemp = Math.max(realTemp, maxTemp);
                // Only maxTemp is clamped; realTemp stays raw, so isOutOfRange still sees readings
                // such as 45.
                if(maxTemp>42){
                    maxTemp = 42;
                }else if(maxTemp<=10){
                    maxTemp = 10;
                }

                rl_connect.setVisibility(View.INVISIBLE);
                rl_measure.setVisibility(View.VISIBLE);
                tv_retry.setVisibility(View.GONE);
                // A first out-of-range reading before any forecast shows placeholders and a hint,
                // and posts no check, so it does not drive the loop.
                if (isFirst && isOutOfRange() && !isSetValue(tv_forecast.getText().toString())) {
                    tv_measure_value.setText(getResources().getString(R.string.temp_default_value));
                    tv_forecast.setText(getResources().getString(R.string.temp_default_value));
                    tv_measured.setText(getResources().getString(R.string.temp_default_value));
                    tv_measure_hint.setText(getResources().getString(R.string.temp_please_fixed));

                } else {
                    // Out-of-range values show the placeholder but still post an immediate check,
                    // which handles the failure or stop.
                    String s = isOutOfRange() ? getResources().getString(R.string.temp_default_value) : realTemp + "℃";
                    tv_measure_value.setText(s);
                    mHandler.sendEmptyMessage(SEND_DATA);
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        closedTimer(cdt);
        // Ends scanning and the check loop before the fragment goes away.
        stopScan();
        super.onDestroy();
    }

    /**
     * 判断是否超出体温测量范围
     * 测量范围(10 ℃, 42.0 ℃]
     *
     * @return
     */
    private boolean isOutOfRange() {
        return realTemp > 42 || realTemp <= 10;
    }


    private boolean isSetValue(String s) {
        // A field counts as set whenever its text differs from the placeholder string.
        return !TextUtils.equals(s, getResources().getString(R.string.temp_default_value));
    }

    /**
     * Works through the decimal string: 36.76*10 gives "367.6", splitting at the dot keeps "367",
     * and 367/10 is 36.7. For negative input it truncates toward zero.
     */
    public double oneAfterPoint(double a) {
        //乘10后截取整数部分再除10，保留一位小数
        String s = String.valueOf(a * 10);
        return Double.parseDouble(s.split("\\.")[0]) / 10;
    }
}
