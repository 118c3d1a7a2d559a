/*
 * Singleton that runs a timed Bluetooth LE scan and reports recognised weight-scale adverts
 * through a BTUserCallback. init must run first: it keeps the Context and gets the adapter and, on
 * Lollipop or higher, the LE scanner. startScan checks BLE support, adapter state, location and
 * runtime permissions. It then starts the newer ScanCallback API or the older LeScanCallback API
 * and posts a stop after scanTime. Both callbacks feed scanDevices, which parses the advert. When
 * WEIGHT was requested and the advert matches, scanDevices records the device sign and address.
 * From then on it accepts only that address.
 */
package com.lorrero.sdk.btmanager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;

import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.List;

import org.apache.log4j.Logger;

public class WBBleScan {
    private Context mContext;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    private WDKBTCallback.BTUserCallback mBTUserCallback;
    private ScanCallback mScanCallback;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private WDKEnumManger.DeviceType mEnumDeviceType;
    /**
     * Set only in scanDevices when a weight advert matches; public so callers can read which kind
     * was found.
     */
    public WDKEnumManger.DeviceSign mDeviceSign;

    /**
     * Scan length in milliseconds: 10 * 1000 = 10000 ms before the posted stopScan runs.
     */
    private long scanTime = 10 * 1000;

    private static final String TAG = "WBBleScan";
    private static final Logger mlog = Logger.getLogger(TAG);
    /**
     * Address of the first matched device. It is set once in scanDevices and not reset anywhere in
     * this class, so later scans keep filtering on it.
     */
    private String mDeviceAddress;

    private WBBleScan() {

    }

    /**
     * The holder class loads on the first call, so the single instance is created lazily, and
     * class loading makes that creation thread-safe.
     */
    public final static WBBleScan getInstance() {
        return BleScanHolder.INSTANCE;
    }

    private static class BleScanHolder {
        private static final WBBleScan INSTANCE = new WBBleScan();
    }


    /**
     * Only the Context is kept. startScan passes it on to system services, and permission requests
     * need it to be an Activity.
     */
    public WBBleScan init(final Context context, String appKey, WDKEnumManger.InitSDKPurpose initSDKPurpose) {
        mContext = context;
        initBluetoothLeScanner();
        return this;
    }

    /**
     * set scan time, default 10s
     */
    public void setScanTime(long scanTime) {
        // The new value applies from the next startScan, because the delay is read only when the
        // stop is posted.
        this.scanTime = scanTime;
    }


    /**
     * 1、初始BluetoothManager
     * 2、初始BluetoothAdapter
     * 3、安卓版本>5.0，则初始BluetoothLeScanner
     */
    private void initBluetoothLeScanner() {
        // Each step is null-checked, so on hardware without Bluetooth the adapter and scanner stay
        // null.
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager != null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            // BluetoothLeScanner exists from API 21. Older versions scan through the adapter's
            // startLeScan instead.
            if (WDKTool.isLollipopOrHigh() && mBluetoothAdapter != null) {
                mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            }
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public WBBleScan setBTUserCallback(WDKBTCallback.BTUserCallback btUserCallback) {
        this.mBTUserCallback = btUserCallback;
        return this;
    }

    /**
     * 1、先判断设备是否支持蓝牙功能
     * 2、再判断蓝牙是否开启，没开启就请求打开蓝牙，并跳转到蓝牙打开页面
     * 3、然后判断权限是否开放，权限没开启，则跳转到权限开启页面
     * 4、以上都OK后，开始扫描
     */
    public void startScan(WDKEnumManger.DeviceType dt) {
        // Stored before the checks; scanDevices reports a weight device only when this is WEIGHT.
        mEnumDeviceType = dt;
        //设备不支持BLE
        if (!WDKBTUtil.isSupportBTLE(mContext)) {
            mlog.info(TAG + "该设备不支持蓝牙...");
            if (mBTUserCallback != null) {
                mBTUserCallback.onNotSupportBT();
            }
            return;
        }


        //手机蓝牙是否开启，未开启就去开启
        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            mlog.info(TAG + "蓝牙未打开，正在尝试打开蓝牙...");
            WDKBTUtil.openBT(mContext);
            return;
        }

        // A disabled location service only triggers a toast, and the method carries on.
        if (!WDKBTUtil.isLocationEnabled(mContext)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }
        //BLE权限是否开启
        if (WDKTool.isAndroidMOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
            // A non-empty array means permissions are still missing. They are requested only if
            // the Context is an Activity, and the scan waits for a later startScan call either
            // way.
            if (permissions != null && permissions.length > 0) {
                if (mContext instanceof Activity) {
                    WDKBTUtil.requestBlePermissions((Activity) mContext, permissions);
                }
                return;
            }
        }

        // 若蓝牙未开启，则返回
        if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            return;
        }

        //开始扫描 同步
        try {
            mlog.info(TAG + "开始扫描...");
            if (mBluetoothAdapter.isEnabled()) {
                if (WDKTool.isLollipopOrHigh()) {
                    if (mScanCallback == null) {
                        initScanCallback();
                    }
                    // getBluetoothLeScanner returns null while Bluetooth is off, so the scanner is
                    // fetched again here if init ran before Bluetooth was on.
                    if (mBluetoothLeScanner == null) {
                        initBluetoothLeScanner();
                    }
                    // Low-latency mode gives the fastest discovery at the highest power use. The
                    // null filter list delivers every advert, and filtering happens in
                    // scanDevices.
                    ScanSettings settings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build();
                    mBluetoothLeScanner.startScan(null, settings, mScanCallback);
                } else {
                    if (mLeScanCallback == null) {
                        initLeScanCallback();
                    }
                    mBluetoothAdapter.startLeScan(mLeScanCallback);
                }

                if (mBTUserCallback != null) {
                    mBTUserCallback.onStartScan();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stop is posted even if the scan did not start or threw. new Handler() binds to the
        // calling thread's Looper, so startScan must run on a thread that has one, such as the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        }, scanTime);
    }

    /**
     * 安卓版本>5.0时的回调
     */
    private void initScanCallback() {
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Both callback types lock WDKBTManager.class, so adverts from either API are
                // processed one at a time.
                synchronized (WDKBTManager.class) {
                    if (result == null) {
                        return;
                    }
                    BluetoothDevice device = result.getDevice();
                    if (device == null) {
                        return;
                    }
                    // Adverts without a scan record are dropped; otherwise the raw bytes and
                    // service UUIDs go to scanDevices.
                    ScanRecord scanRecord = result.getScanRecord();
                    if (scanRecord == null) {
                        return;
                    }
                    scanDevices(device, result.getRssi(), scanRecord.getBytes(),
                            scanRecord.getServiceUuids());
                }
            }
        };

    }

    /**
     * 安卓版本<5.0时的回调
     */
    private void initLeScanCallback() {
        mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                synchronized (WDKBTManager.class) {
                    // The legacy callback gives only raw bytes, so service UUIDs are parsed here
                    // to match the Lollipop path.
                    List<ParcelUuid> serviceUuids = WDKBTUtil.newParseUUID(scanRecord);
                    scanDevices(device, rssi, scanRecord,
                            serviceUuids);
                }
            }
        };
    }

    private void stopScan() {
        if (WDKTool.isLollipopOrHigh()) {
            // Skipped while Bluetooth is off. Clearing the callback makes the next startScan build
            // a fresh one.
            if (mScanCallback != null && mBluetoothAdapter.isEnabled()) {
                mBluetoothLeScanner.stopScan(mScanCallback);
                mScanCallback = null;
            }
        } else {
            if (mLeScanCallback != null && mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                mLeScanCallback = null;
            }
        }
    }

    /**
     * Synchronized on this instance as well as the class lock taken by the callbacks, so the
     * checks and writes of mDeviceAddress and mDeviceSign run one at a time.
     */
    private synchronized void scanDevices(BluetoothDevice device, int rssi, byte[] scanRecord, List<ParcelUuid> serviceUuids) {
        if (device == null) {
            return;
        }

        String deviceName = device.getName();
        String deviceAddress = device.getAddress();
        //优先连接原设备
        if (mDeviceAddress != null && !mDeviceAddress.equals(deviceAddress)) {
            return;
        }

        mlog.info(TAG + "onLeScan() deviceName = " + deviceName + ", deviceAddress = " + deviceAddress);
        //AS608体脂仪广播包
        WDKBTScanRecord tempScanRecord = WDKBTScanRecord.parseFromBytes(scanRecord);
        //新小苏
        if (WDKBTUtil.containsWeight_XS(tempScanRecord, deviceName) && mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
            mDeviceSign = WDKEnumManger.DeviceSign.XS_WEIGHT;
            mDeviceAddress = deviceAddress;
            if (mBTUserCallback != null) {
                mBTUserCallback.onBroadcastData(deviceName, deviceAddress, tempScanRecord.getManufacturerData());
            }
            return;
        }
    }
}
