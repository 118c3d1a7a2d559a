/*
 * Runs the app's Bluetooth work from one singleton. It covers LE scanning, recognising health
 * devices by advertised name, service UUID or broadcast data, GATT connection with notification
 * setup and command writes, a separate path for the watch, and helpers for a classic headset. On
 * the generic path, startScan checks support and permissions and posts mScanRunnable; results go
 * through scanDevices, catchMyDevice, createConnectionWithManager, mGattCallback and
 * initGattCharacteristic, and incoming data reaches BTOperCallback. The watch path runs
 * startScanWatch or connectBluetoothPrecondition, then scanWatchDevices, catchWatchDevice and
 * mWatchGattCallback, whose notifications feed the watch client that syncWatchData subscribes to.
 * Both paths share the adapter, the user callback, mDeviceSign, mScanUuid and the scan and connect
 * timers. init must run before any scan or connection, and unregister undoes its registrations.
 */
package com.lorrero.sdk.btmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.clj.fastble.BleManager;
import com.calrano.bluetoothsdk.NotifyData;
import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PillowUtils;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.response.MessageEvent;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.watch.WatchCommandUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * All state lives in fields of the single instance, so the generic device link and the watch link
 * share the adapter, the callbacks, mDeviceSign, mScanUuid, mDeviceName, both timers and
 * isConnectTimeout. Starting a scan on either path calls resetAll, which also ends the other
 * path's GATT connection.
 */
public class WDKBTManager {
    /**
     * Upper bound on automatic watch reconnects after a disconnect with the status tested in
     * mWatchGattCallback. retryCount counts consecutive attempts and goes back to 0 each time the
     * watch connects, so with 3 the fourth such disconnect in a row is reported to the user
     * callback.
     */
    private static final int MAX_RETRY = 3;
    private int retryCount = 0;
    /**
     * Codes passed to BTUserCallback.onDisconnect. CONNECT_TIMEOUT (0) is used while
     * isConnectTimeout is still true, and also when service discovery finds nothing usable.
     * NORMAL_DISCONNECT (1) is used only after cancelConnectTimer has cleared that flag.
     */
    private static final int NORMAL_DISCONNECT = 1;
    private static final int CONNECT_TIMEOUT = 0;
    /**
     * Selects which write characteristic the write methods use: NORMAL picks mGattNormalWrite and
     * CONFIG picks mGattConfigWrite.
     */
    public enum CharacteristicMode {NORMAL, CONFIG}

    private Context mContext;
    private String mDeviceAddress;
    private String mDeviceName;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private ScanCallback mScanCallback;
    /**
     * The holder class builds the instance on the first getInstance call, so this handler is bound
     * to that thread's looper. It is only used to post delayed runnables, and its callback returns
     * false so no message is consumed here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * mGattCallback and the write methods all use this field rather than the gatt argument they
     * receive, so it must hold the connection that createConnectionWithManager created last.
     */
    private BluetoothGatt mBluetoothGatt;   // 通用协议下GATT连接

    /**
     * Set by catchMyDevice and catchWatchDevice. After service discovery, the matching callback
     * looks up the service with this UUID and walks all services when it is absent.
     */
    private UUID mScanUuid;                 // 扫描到设备的UUID
    private WDKBTCallback.BTUserCallback mBTUserCallback;
    private WDKBTCallback.BTOperCallback mBTOperCallback;
    /**
     * Set by both scan runnables. It is cleared when a device is caught, in the add-device watch
     * branch and by the scan timer, and it only guards log lines; it does not stop any callback.
     */
    private boolean mIsScanning;            // 是否正在扫描

    /**
     * Outside bind mode, most branches of scanDevices also require this type to match, so a device
     * of a different kind is skipped there.
     */
    public WDKEnumManger.DeviceType mEnumDeviceType; // 传递过来的设备类型

    private BluetoothManager mBluetoothManager;
    /**
     * Assigned by both initBluetoothLeScanner and initWatchBluetoothLeScanner from the system
     * BluetoothManager. The scan and connect methods read its state directly, so init must have
     * run first.
     */
    public  BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;

    /**
     * Identifies the protocol of the caught device. initGattCharacteristic and writeDescriptor
     * pick characteristic UUIDs by it, writeCommandHex writes only for NGSP, and onStartRead
     * reports it.
     */
    public WDKEnumManger.DeviceSign mDeviceSign;

    /**
     * Decides in scanDevices whether a matching advertisement is bound to (FOR_BIND), only
     * reported (FOR_SCAN), or connected only when already bound (the other purposes).
     */
    private WDKEnumManger.InitSDKPurpose mInitSDKPurpose;
    /**
     * Serial passed to init. lookUp_PEDO checks advertised names against it in the pedometer,
     * heart and weight-as-pedometer branches.
     */
    private String mBindDeviceSerial;

    /**
     * Last watch device resolved by createConnectionWatchWithManager. createBond and
     * getBluetoothDevice read it, and the connect/reconnect path does not update it.
     */
    public  BluetoothDevice bluetoothDevice;



    /**
     * Initialisation-on-demand holder: the JVM creates INSTANCE when getInstance first loads
     * BTManagerHolder, so creation is lazy and happens once without explicit locking.
     */
    private static class BTManagerHolder{
        private static final WDKBTManager INSTANCE = new WDKBTManager();
    }
    private WDKBTManager(){
    }
    public  static  final WDKBTManager getInstance(){
        return BTManagerHolder.INSTANCE;
    }

    /**
     * Set once scanDevices has taken an advertisement or a watch was caught. While it is true, the
     * UUID chain in scanDevices is skipped; mWatchScanRunnable reads it to decide whether to start
     * the scan timer.
     */
    private boolean mHasCatchedDevice = false; // 是否已扫描到设备
    /**
     * Refilled from HealthDeviceUtil by each blood or glucose startScan. lookUpOtherBle checks
     * advertised names against it, so outside bind mode only meters already bound are connected.
     */
    private List<String> mBleSerialList=new ArrayList<>(); // 记录血压/血糖设备的序列号
    /**
     * Supplied through setInconsistentDeviceList and passed to filterInconsistentDevice in each
     * FOR_BIND branch of scanDevices.
     */
    private HashSet<String> mInconsistentDeviceList;


    /**
     * 初始化方法
     */
    public void init(Context context, String bindDeviceSerial, WDKEnumManger.InitSDKPurpose initSDKPurpose) {
        // Stores the context used later for receivers, permission requests and broadcasts, and
        // fills the adapter and both LE scanners. CUSTOM_SCAN_DURATION goes back to 0, so the next
        // scan uses the 30-second default unless the three-argument startScan sets a duration.
        mContext = context;
        CUSTOM_SCAN_DURATION = 0;
        mBindDeviceSerial = bindDeviceSerial;
        mInitSDKPurpose = initSDKPurpose;

        initBluetoothLeScanner();
        initWatchBluetoothLeScanner();

        // The headset profile proxy backs isAudioBTConnected. It is requested once and kept by
        // its listener until unregister closes it.
        if (!mHeadsetProxyRequested) {
            mHeadsetProxyRequested = BluetoothAdapter.getDefaultAdapter().getProfileProxy(context,bluetoothProfileListener, BluetoothProfile.HEADSET);
        }

        // Writes go to the normal characteristic until setGattCharacteristicMode is called again.
        mCharacteristicMode = CharacteristicMode.NORMAL;

        // From here on, bond-state and headset connection changes reach bluetoothReceiver until
        // unregister removes it.
        IntentFilter intentFb = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFb.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFb.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        mContext.registerReceiver(bluetoothReceiver, intentFb);

    }

    /**
     * Activity销毁的时候需要关闭广播
     */
    public void unregister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets the headset proxy and audio socket cleanup after the try
        // still run. The audio receiver is removed only while isRegisterAudioReceiver shows that
        // audioBluetoothConnected registered it.
        try {
            if (bluetoothReceiver != null) {
                mContext.unregisterReceiver(bluetoothReceiver);
            }

            if (myReceiver != null && isRegisterAudioReceiver) {
                isRegisterAudioReceiver = false;
                mContext.unregisterReceiver(myReceiver);
            }

        } catch (IllegalArgumentException illegalArgumentException) {

        }
        // Closing the proxy and clearing mHeadsetProxyRequested lets the next init request a new
        // one.
        if (mHeadsetProxy != null) {
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.HEADSET, mHeadsetProxy);
            mHeadsetProxy = null;
            mHeadsetProxyRequested = false;
        }
        closeAudioSocket();
    }
    /**
     * 初始化蓝牙4.0新特征 ScanCallback回调(5.0)
     */
    private void initBluetoothLeScanner() {
        // The LE scanner exists only from Lollipop on; below that, the runnable uses
        // BluetoothAdapter.startLeScan instead. mBluetoothLeScanner stays null when there is no
        // adapter, and mScanRunnable calls this method again when it finds the scanner null.
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager != null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (WDKTool.isLollipopOrHigh()) {
                if (mBluetoothAdapter != null) {
                    mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                }
            }
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public void setBTUserCallback(WDKBTCallback.BTUserCallback btUserCallback) {
        this.mBTUserCallback = btUserCallback;
    }

    public void setInconsistentDeviceList(HashSet<String> inconsistentDeviceList) {
        this.mInconsistentDeviceList = inconsistentDeviceList;
    }

    public void setBTOperCallback(WDKBTCallback.BTOperCallback btOperCallback) {
        this.mBTOperCallback = btOperCallback;
    }

    /**
     * Overrides the service UUID looked up in onServicesDiscovered. catchMyDevice and
     * catchWatchDevice overwrite it whenever they catch a device.
     */
    public void setScanUuid(UUID scanUuid) {
        mScanUuid = scanUuid;
    }

    /**
     * 开启扫描
     */
    private long CUSTOM_SCAN_DURATION;          //自定义扫描时间
    private String FROM_ADD_NEW_DEVICE = "";    //是否从添加设备页面发起的扫描

    /**
     * Stores the scan timeout and the origin marker, then runs the normal checks. The duration is
     * in milliseconds and stays in effect for later scans until init resets it: 15000 gives a
     * 15-second timeout, while 0 or a negative value means 30 seconds. A marker equal to
     * "AddNewDevice" makes the scan callback look for the watch first.
     */
    public void startScan(WDKEnumManger.DeviceType deviceType, long CUSTOM_SCAN_DURATION, String FROM_ADD_NEW_DEVICE) {
        this.CUSTOM_SCAN_DURATION = CUSTOM_SCAN_DURATION;
        this.FROM_ADD_NEW_DEVICE = FROM_ADD_NEW_DEVICE;
        startScan(deviceType);
    }

    /**
     * 开始蓝牙扫描
     * SDK内部判断是否要请求定位权限,提醒用户打开定位开关
     * 800毫秒后开始真正的扫描
     *
     * @param paraDeviceType 设备类型
     */
    public void startScan(WDKEnumManger.DeviceType paraDeviceType) {
        // Runs a chain of checks and stops at the first that fails: LE support, Android 12 runtime
        // permissions, adapter off (it asks to turn Bluetooth on and returns), then Android 6
        // permissions. A disabled location service only shows a toast and does not stop the scan.
        // When the adapter is neither ON nor OFF, for example while turning on, the method does
        // nothing.
        if (!WDKBTUtil.isSupportBTLE(mContext)) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "该设备不支持蓝牙...");
            if (mBTUserCallback != null) {
                mBTUserCallback.onNotSupportBT();
            }
            return;
        }

        // When permissions are missing and the context is an Activity, the scan timer starts
        // before the request. onScanTimeout then follows after the scan timeout unless a later
        // scan replaces or stops the timer. With a non-Activity context the method just returns.
        if (WDKTool.isAndroidSOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissionsWith12(mContext);
            if (permissions != null && permissions.length > 0) {
                if (this.mContext instanceof Activity) {
                    startScanTimer();
                    WDKBTUtil.requestBlePermissions((Activity) this.mContext
                            , permissions, WDKBTConstant.BT_NEED_PERMISSIONS_S);
                }
                return;
            }
        }

        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "蓝牙未打开，正在尝试打开蓝牙...");
            WDKBTUtil.openBT(mContext);
            return;
        }

        if (!WDKBTUtil.isLocationEnabled(mContext)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }

        if (WDKTool.isAndroidMOrHigh()) {
            String[] motiPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
            if (motiPermissions != null && motiPermissions.length > 0) {
                if (this.mContext instanceof Activity) {
                    startScanTimer();
                    WDKBTUtil.requestBlePermissions((Activity) this.mContext, motiPermissions);
                }
                return;
            }
        }

        // resetAll disconnects and closes both the generic and the watch GATT, so starting a scan
        // ends any existing link.
        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            // 重置各项参数
            resetAll();
            // 用来记录传递过来的设备类型信息
            mEnumDeviceType = paraDeviceType;
            // The serial list is refreshed only for blood and glucose scans; for other types it
            // keeps the values from the last such scan.
            if(mEnumDeviceType == WDKEnumManger.DeviceType.BLOOD){
                // 获取血压设备序列号
                mBleSerialList.clear();
                mBleSerialList.addAll(HealthDeviceUtil.getAllPWDeviceSerial());
            } else if(mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE){
                // 获取血糖设备序列号
                mBleSerialList.clear();
                mBleSerialList.addAll(HealthDeviceUtil.getAllSWDeviceSerial());
            }
            // The new scan starts 800 ms later through mHandler. A second startScan within that
            // window posts a second runnable, because the first one is not removed.
            stopScan();
            mHandler.postDelayed(mScanRunnable, 800);
        }
    }

    /*
     * 开始扫描,定时器开始计时
     * */
    private Runnable mScanRunnable = new Runnable() {
        // Clears mDeviceAddress and mHasCatchedDevice so scanDevices accepts the first matching
        // device again, and recreates the callback when stopScan has nulled it. The scan has no
        // filters and runs in low-latency mode, so every advertisement reaches the callback and
        // all filtering happens in scanDevices.
        @SuppressLint("NewApi")
        @Override
        public void run() {
            try {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "开始扫描...");
                mIsScanning = true;
                mDeviceAddress = null;
                mHasCatchedDevice = false;
                if (mBluetoothAdapter.isEnabled()) {
                    // 不同SDK版本适配
                    if (WDKTool.isLollipopOrHigh()) {
                        if (null == mScanCallback) {
                            initScanCallback();
                        }
                        if (null == mBluetoothLeScanner) {
                            initBluetoothLeScanner();
                        }

                        ScanSettings settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build();

                        mBluetoothLeScanner.startScan(null, settings,mScanCallback);
                    } else {
                        if (null == mLeScanCallback) {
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
            } finally {
                // The finally block starts the scan timer even when the adapter was disabled or
                // starting the scan threw, so the timeout still fires in those cases.
                startScanTimer();
            }
        }
    };

    /*
     * 高于5.0
     * 从添加设备页面扫描到手表时跳转到手表添加页面
     */
    private void initScanCallback() {
        // Results are handled under the WDKBTManager class lock, and scanDevices also takes the
        // instance lock, so results are processed one at a time. Results with no device or no scan
        // record are dropped, as are devices with one fixed excluded name.
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                synchronized (WDKBTManager.class) {
                    if (result == null) {
                        return;
                    }
                    final BluetoothDevice device = result.getDevice();
                    if (device == null) {
                        return;
                    }
                    ScanRecord scanRecord = result.getScanRecord();
                    if (scanRecord == null) {
                        return;
                    }
                    if (!"Flydigi BS1".equals(device.getName())) {
                        // In add-device mode, a device whose name contains the watch model string
                        // ends the scan, posts the stop event and opens the add-watch page with
                        // its MAC; any other device goes through scanDevices. The marker is
                        // cleared after the first result that reaches this point, so later results
                        // in the same scan skip the watch check.
                        if (!FROM_ADD_NEW_DEVICE.isEmpty() && "AddNewDevice".equals(FROM_ADD_NEW_DEVICE)) {
                            if (device.getName() != null && device.getName().contains("WSW-7")) {
                                stopScanTimer();
                                stopScan();
                                EventBus.getDefault().post(new MessageEvent("stop_watch_scan", 0));
                                if (mIsScanning) {
                                    mIsScanning = false;
                                    LogUtils.pInfo(WDKBTManager.this.getClass(), "停止扫描...");
                                }
                                ARouter.getInstance().build("/module_device/watch/AddWatchActivity")
                                        .withString("watch_mac", device.getAddress())
                                        .withString("watch_model", "WSW-7")
                                        .withString("watch_scan_from", "1")
                                        .navigation();
                            } else {
                                scanDevices(device, result.getRssi(), scanRecord.getBytes(), scanRecord.getServiceUuids());
                            }
                            FROM_ADD_NEW_DEVICE = "";
                        } else {
                            scanDevices(device, result.getRssi(), scanRecord.getBytes(), scanRecord.getServiceUuids());
                        }
                    }
                }
            }
        };
    }

    /*
     * 低于5.0
     */
    private void initLeScanCallback() {
        // Pre-Lollipop callbacks give only the raw advertisement bytes, so the service UUID list
        // that scanDevices needs is parsed from them here. The RSSI argument is passed through
        // unchanged.
        mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int i,
                                 byte[] scanRecordBytes) {
                synchronized (WDKBTManager.class) {
                    List<ParcelUuid> uuidList = WDKBTUtil.newParseUUID(scanRecordBytes);
                    if(!"Flydigi BS1".equals(bluetoothDevice.getName())){
                        scanDevices(bluetoothDevice, i, scanRecordBytes, uuidList);
                    }
                }
            }
        };
    }

    /**
     * 扫描设备回调方法
     *
     * @param device
     * @param rssi
     */
    public synchronized void scanDevices(final BluetoothDevice device, final int rssi,
                                         final byte[] scanRecordBytes, final List<ParcelUuid> uuidList) {
        // Classifies one advertisement. Once mDeviceAddress holds an address, advertisements from
        // other addresses return at once, so a scan locks on to the first device it accepts.
        // Weight and height broadcasts are checked first. Only when neither caught the device does
        // the service-UUID chain run; the first matching test picks the branch, so at most one
        // branch acts per advertisement.
        if (device == null) {
            return;
        }
        final String deviceName = device.getName();
        final String deviceAddress = device.getAddress();

        if (mDeviceAddress != null && !mDeviceAddress.equals(deviceAddress)) {
            return;
        }

        LogUtils.d(" deviceName = " + deviceName + ", " +
                "deviceAddress = " + deviceAddress);

        //解析广播包
        WDKBTScanRecord scanRecord = WDKBTScanRecord.parseFromBytes(scanRecordBytes);
        //解析体重秤广播
        if (WDKBTUtil.containsWeight_XS(scanRecord, deviceName)) {
            // For this scale the readings come from the broadcast itself. The address is locked
            // and the manufacturer data goes to onBroadcastData, with no connection made. The
            // scale is taken only when the requested type is WEIGHT.
            if (mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
                mDeviceSign = WDKEnumManger.DeviceSign.XS_WEIGHT;
                mDeviceAddress = deviceAddress;
                mHasCatchedDevice = true;
                if (null != mBTUserCallback && scanRecord.getManufacturerData() != null) {
                    mBTUserCallback.onBroadcastData(deviceName, deviceAddress, scanRecord.getManufacturerData());
                }
            }
        //解析身高尺广播
        } else if (mEnumDeviceType==WDKEnumManger.DeviceType.HEIGHT && scanRecordBytes != null && scanRecordBytes.length == 62) {
            // The height meter is recognised only from a 62-byte record. The hex string is cut at
            // character 24; characters 0-4 of the rest are compared with the manufacturer id and
            // characters 6-10 with the model id, and the whole remainder goes to onDeviceData.
            // mHasCatchedDevice is set only when a callback is registered.
            String scanRecordHex = WDKTool.byte2HexStr_1(scanRecordBytes);
            String data = scanRecordHex.substring(24);
            String manufacturerId = data.substring(0, 4);
            String modelId = data.substring(6, 10);
            if (TextUtils.equals(manufacturerId, WDKDataManager.HEIGHT_MANUFACTURER_ID_8004) && TextUtils.equals(modelId, WDKDataManager.HEIGHT_MODEL_ID_4010)) {
                if (mBTUserCallback != null) {
                    mHasCatchedDevice = true;
                    mBTUserCallback.onDeviceData(deviceName, deviceAddress, data);
                }
            }
        }
        // Everything below runs only while no device has been caught in this scan; the scan
        // runnables clear mHasCatchedDevice.
        if (!mHasCatchedDevice) {
            try {
                LogUtils.d("UUID:" + (uuidList != null ? uuidList.toString() : ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            //通用计步器设备
            if (WDKBTUtil.newContainsUUID(uuidList, "01021525-0138-4968-bd13-824f74be866c")) {
                // Bind mode connects to any pedometer that filterInconsistentDevice accepts. Other
                // purposes connect only when lookUp_PEDO matches the name to the serial given to
                // init and the requested type is PEDO.
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                    boolean serialEquals = WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign = WDKEnumManger.DeviceSign.TW;
                        catchMyDevice(WDKBTConstant.PEDOMETER_SCAN_UUID, deviceName, deviceAddress);
                    }
                } else {
                    //计步器查看是否绑定
                    boolean hasBind = WDKBTUtil.lookUp_PEDO(deviceName, mBindDeviceSerial);
                    if (hasBind && mEnumDeviceType == WDKEnumManger.DeviceType.PEDO) {
                        mDeviceSign = WDKEnumManger.DeviceSign.TW;
                        catchMyDevice(WDKBTConstant.PEDOMETER_SCAN_UUID, deviceName, deviceAddress);
                    }
                }

                //通用血压秤设备
            } else if (WDKBTUtil.newContainsUUID(uuidList, "02021525-0138-4968-bd13-824f74be866c")) {
                // FOR_SCAN only reports the device through onDeviceData and never connects.
                // FOR_BIND connects after the inconsistent-device filter. Any other purpose
                // connects only to a meter whose name is in mBleSerialList.
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_SCAN) {
                    //血压秤扫描设备
                    if (null != mBTUserCallback) {
                        mBTUserCallback.onDeviceData(device);
                    }
                } else if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                    //通用血压秤绑定
                    boolean serialEquals = WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign = WDKEnumManger.DeviceSign.PW;
                        catchMyDevice(WDKBTConstant.BLOOD_SCAN_UUID, deviceName, deviceAddress);
                    }
                } else {
                    //非绑定则根据是否绑定进行扫描
                    boolean hasBind = WDKBTUtil.lookUpOtherBle(deviceName, mBleSerialList);
                    if (hasBind && mEnumDeviceType == WDKEnumManger.DeviceType.BLOOD) {
                        mDeviceSign=WDKEnumManger.DeviceSign.PW;
                        // The memory-count flag is cleared first so a value from an earlier meter
                        // is not carried over, then set from this advertisement's manufacturer
                        // data hex.
                        WDKDataManager.mMemoryCountFlag=null;
                        if (scanRecord != null){
                            WDKDataManager.mMemoryCountFlag = scanRecord.getManufacturerDataHex();
                        }
                        catchMyDevice(WDKBTConstant.BLOOD_SCAN_UUID, deviceName, deviceAddress);
                    }
                }
            } else if (WDKBTUtil.newContainsUUID(uuidList, "06011525-0138-4968-bd13-824f74be866c")){
                //血糖
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_SCAN) {
                    if (null != mBTUserCallback && mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE) {
                        mBTUserCallback.onDeviceData(device);
                    }
                } else if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                    boolean serialEquals = WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign = WDKEnumManger.DeviceSign.SW;
                        catchMyDevice(WDKBTConstant.GLUCOSE_SCAN_UUID, deviceName, deviceAddress);
                    }
                } else {
                    boolean hasBind = WDKBTUtil.lookUpOtherBle(deviceName, mBleSerialList);
                    if (hasBind && mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE) {
                        mDeviceSign=WDKEnumManger.DeviceSign.SW;
                        catchMyDevice(WDKBTConstant.GLUCOSE_SCAN_UUID, deviceName, deviceAddress);
                    }
                }
            } else if (WDKBTUtil.newContainsUUID(uuidList, "03011525-0138-4968-bd13-824f74be866c")){
                //体重
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                    mDeviceSign = WDKEnumManger.DeviceSign.BW;
                    catchMyDevice(WDKBTConstant.WEIGHT_SCAN_UUID, deviceName, deviceAddress);

                } else {
                    if (mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
                        mDeviceSign = WDKEnumManger.DeviceSign.BW;
                        catchMyDevice(WDKBTConstant.WEIGHT_SCAN_UUID, deviceName, deviceAddress);
                    } else if (mEnumDeviceType == WDKEnumManger.DeviceType.PEDO) {
                        //计步器查看是否绑定
                        boolean hasBind = WDKBTUtil.lookUp_PEDO(deviceName, mBindDeviceSerial);
                        if (hasBind) {
                            mDeviceSign = WDKEnumManger.DeviceSign.BW;
                            catchMyDevice(WDKBTConstant.WEIGHT_SCAN_UUID, deviceName, deviceAddress);
                        }
                    }
                }
            } else if (WDKBTUtil.newContainsUUID(uuidList, "08021525-0138-4968-bd13-824f74be866c")) {  //心率设备
                // Heart devices follow the pedometer rules: filtered in bind mode, otherwise
                // connected only for a PEDO request whose bound serial matches the name.
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                    //心率设备绑定
                    boolean serialEquals = WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign = WDKEnumManger.DeviceSign.HEART;
                        catchMyDevice(WDKBTConstant.HEART_SCAN_UUID, deviceName, deviceAddress);
                    }
                } else {

                    //计步器查看是否绑定
                    boolean hasBind = WDKBTUtil.lookUp_PEDO(deviceName, mBindDeviceSerial);
                    if (hasBind && mEnumDeviceType == WDKEnumManger.DeviceType.PEDO) {
                        mDeviceSign = WDKEnumManger.DeviceSign.HEART;
                        catchMyDevice(WDKBTConstant.HEART_SCAN_UUID, deviceName, deviceAddress);
                    }
                }
            } else if(WDKBTUtil.newContainsUUID(uuidList,"11021525-0138-4968-bd13-824f74be866c")){ //新计步器（对应支持此种协议的计步器）
                // The newer pedometer protocol has its own NEW_TW sign and service UUID, with the
                // same bind and bound-serial rules as the older one.
                if(mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND){
                    //新计步器绑定
                    boolean serialEquals =WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign =WDKEnumManger.DeviceSign.NEW_TW;
                        catchMyDevice(WDKBTConstant.NEW_PEDOMETER_SCAN_UUID,deviceName,deviceAddress);
                    }
                }else {
                    //新计步器绑定过后识别设备
                    boolean hasBind = WDKBTUtil.lookUp_PEDO(deviceName, mBindDeviceSerial);
                    if (hasBind && mEnumDeviceType == WDKEnumManger.DeviceType.PEDO) {
                       mDeviceSign = WDKEnumManger.DeviceSign.NEW_TW;
                       catchMyDevice(WDKBTConstant.NEW_PEDOMETER_SCAN_UUID,deviceName,deviceAddress);
                    }
                }
            }else if (WDKBTUtil.containsUUID(scanRecord, "0000fff0-0000-1000-8000-00805f9b34fb")) {
                // This UUID is tested against the parsed record, not uuidList. The device is never
                // taken in bind mode; for a WEIGHT request, the manufacturer and model ids are
                // stored in WDKDataManager before connecting.
                if (mInitSDKPurpose != WDKEnumManger.InitSDKPurpose.FOR_BIND && mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
                    mDeviceSign = WDKEnumManger.DeviceSign.XS_WEIGHT;
                    //制造商id
                    WDKDataManager.mManufacturerId = scanRecord.getManufactureId();
                    //型号id
                    WDKDataManager.mModelId = scanRecord.getModelIdHex();
                    catchMyDevice(WDKBTConstant.XS_WEIGHT_SCAN_UUID, deviceName, deviceAddress);
                }
            } else if (WDKBTUtil.containsLorreroUUID(uuidList, "1525-0138-4968-bd13-824f74be866c", "04")) {
                // Devices matching the UUID suffix with the given prefix are never connected,
                // whatever the purpose: the code only sets HW and passes the manufacturer data to
                // onBroadcastData.
                mDeviceSign = WDKEnumManger.DeviceSign.HW;
                if (null != mBTUserCallback && scanRecord != null) {
                    mBTUserCallback.onBroadcastData(deviceName, deviceAddress, scanRecord.getManufacturerData());
                }

            } else if (WDKBTUtil.newContainsUUID(uuidList, "0000ffe0-0000-1000-8000-00805f9b34fb")) { //多种设备都有用到 NGSP
                // Upload connects only named devices that hasBindSwDevices reports as bound. Bind
                // connects after the filter. Scan only reports the device when the requested type
                // is NGSP. FOR_FIND_DEVICE does nothing here.
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_UPLOAD) {
                    if (!TextUtils.isEmpty(deviceName)) {
                        boolean hasBindSwDevice = WDKBTUtil.hasBindSwDevices(deviceName);
                        if (hasBindSwDevice) {
                            mDeviceSign = WDKEnumManger.DeviceSign.NGSP;
                            catchMyDevice(WDKBTConstant.NGSP_UUID, deviceName, deviceAddress);
                        }
                    }
                } else if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                    boolean serialEquals = WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign = WDKEnumManger.DeviceSign.NGSP;
                        catchMyDevice(WDKBTConstant.NGSP_UUID, deviceName, deviceAddress);
                    }
                } else if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_SCAN) {
                    if (null != mBTUserCallback && mEnumDeviceType == WDKEnumManger.DeviceType.NGSP) {
                        mBTUserCallback.onDeviceData(device);
                    }
                }

            }  //枕头
            else if (!TextUtils.isEmpty(deviceName) && (deviceName.startsWith("HP") || deviceName.startsWith("P200A")) && deviceName.length() == 10) {
                // Pillows are matched twice. The device name must start with one of the two
                // prefixes and be exactly 10 characters, and the name PillowUtils reads from the
                // record must start with one of the prefixes too. Pillows are not connected. Bind
                // mode reports both names; find mode reports them and then stops the scan and its
                // timer, but only when a callback is set.
                String pillowDeviceName = PillowUtils.getBleDeviceName(255, scanRecordBytes);
                if (!TextUtils.isEmpty(pillowDeviceName) && (pillowDeviceName.startsWith("HP") || pillowDeviceName.startsWith("P200A"))) {
                    //枕头   广播包中的名称是HP或P200A开头的枕头型号
                    mDeviceSign = WDKEnumManger.DeviceSign.PILLOW;
                    if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_BIND) {
                        if (null != mBTUserCallback) {
                            mBTUserCallback.onBroadcastData(deviceName, deviceAddress, pillowDeviceName);
                        }
                    } else if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_FIND_DEVICE) {
                        if (mBTUserCallback != null) {
                            mBTUserCallback.onBroadcastData(deviceName, deviceAddress, pillowDeviceName);
                            stopScan();
                        }
                    }
                }
            }
            //天平设备
            else if (!TextUtils.isEmpty(deviceName) && (deviceName.startsWith("SNPB") || deviceName.startsWith("SLX120")||deviceName.startsWith("BLE Device")
                    || deviceName.contains("BLE") && deviceName.contains("Device"))) {

                // Balance devices are matched by name alone: one of the prefixes, or a name
                // containing both words, since && binds tighter than ||. They are reported only in
                // FOR_SCAN mode and never connected.
                if (mInitSDKPurpose == WDKEnumManger.InitSDKPurpose.FOR_SCAN) {
                    if (null != mBTUserCallback) {
                        mBTUserCallback.onBroadcastData(device);
                    }
                }
            }
            //八爪鱼设备
            else if (WDKBTUtil.newContainsUUID(uuidList, "00001808-0000-1000-8000-00805f9b34fb")){
                // Bind mode filters before connecting; upload connects without a check. The same
                // UUID becomes the service looked up after discovery, and initGattCharacteristic
                // has a dedicated MM1200 layout for it.
                if (mInitSDKPurpose==WDKEnumManger.InitSDKPurpose.FOR_BIND){
                    //绑定
                    boolean serialEquals = WDKBTUtil.filterInconsistentDevice(deviceName ,mInconsistentDeviceList);
                    if (serialEquals) {
                        mDeviceSign=WDKEnumManger.DeviceSign.MM1200;
                        catchMyDevice(UUID.fromString("00001808-0000-1000-8000-00805f9b34fb"), deviceName, deviceAddress);
                    }
                }else if (mInitSDKPurpose==WDKEnumManger.InitSDKPurpose.FOR_UPLOAD){
                    //上传
                    mDeviceSign=WDKEnumManger.DeviceSign.MM1200;
                    catchMyDevice(UUID.fromString("00001808-0000-1000-8000-00805f9b34fb"),deviceName,deviceAddress);
                }

            }
        }

    }

    /**
     * 扫描到设备后停止扫描并开始连接
     *
     * @param deviceUUID
     * @param deviceName
     * @param deviceAddress
     */

    public void catchMyDevice(UUID deviceUUID, String deviceName, String deviceAddress) {
        // Locks the scan onto this device and starts the connection. The scan and its timer stop
        // before onStopScan is reported, and the name and address are also published to
        // WDKDataManager. deviceUUID becomes mScanUuid, the service that onServicesDiscovered
        // looks for. mDeviceSign must already be set, since initGattCharacteristic relies on it
        // after the connection is made.
        mDeviceAddress = deviceAddress;
        mDeviceName = deviceName;
        mHasCatchedDevice = true;
        stopScanTimer();
        stopScan();
        if (null != mBTUserCallback) {
            mBTUserCallback.onStopScan();
        }
        LogUtils.pInfo(WDKBTManager.this.getClass(), "扫描到设备...name:" + mDeviceName + "  address:" + mDeviceAddress);
        WDKDataManager.mScanDeviceName = mDeviceName;
        WDKDataManager.mScanDeviceAddress = mDeviceAddress;
        mScanUuid = deviceUUID;
        if (mIsScanning) {
            mIsScanning = false;
            LogUtils.pInfo(WDKBTManager.this.getClass(), "停止扫描...");
        }
        createConnectionWithManager(mDeviceAddress);
    }

    /**
     * 获取到设备地址后连接GATT服务
     *
     * @param deviceAddress 设备地址
     */
    public void createConnectionWithManager(final String deviceAddress) {
        // The 20-second connect timer starts on the calling thread before any check. An empty
        // address therefore returns without onConnectFail and is reported only through
        // onConnectTimeout. The work runs on a new thread that waits 1 s before calling
        // connectGatt with autoConnect off. A null result is reported as onConnectFail; success is
        // known only when mGattCallback fires.
        startConnectTimer();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(deviceAddress)) {
                    LogUtils.pError(WDKBTManager.this.getClass(), "deviceAddress is null");
                    return;
                }
                if (null != mBTUserCallback) {
                    mBTUserCallback.onStartConnect();
                }
                SystemClock.sleep(1000);
                LogUtils.pInfo(WDKBTManager.this.getClass(), "开始尝试连接2");
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceAddress);

                if (device == null) {
                    LogUtils.pInfo(WDKBTManager.this.getClass(), "未发现外围设备，无法进行连接！");
                    if (mBTUserCallback != null) {
                        mBTUserCallback.onConnectFail();
                    }
                } else {
                    mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);

                    if (mBluetoothGatt == null) {
                        LogUtils.pError(WDKBTManager.this.getClass(), "mBluetoothGatt is null！");
                        if (mBTUserCallback != null) {
                            mBTUserCallback.onConnectFail();
                        }
                    }
                }
            }
        }).start();
    }

    /*
     * GATT连接的回调*/
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        //延时回调onStartRead
        private Runnable mStartReadRunnable = new Runnable() {
            // Posted 1 s after the characteristics are set up, so onStartRead with the current
            // mDeviceSign comes after the descriptor writes were issued.
            @Override
            public void run() {
                if (mBTUserCallback != null && mDeviceSign != null) {
                    mBTUserCallback.onStartRead(mDeviceSign);
                }
            }
        };

        /**
         * 连接状态改变回调
         *
         * @param gatt
         * @param status
         * @param newState
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "连接状态 newState = " + newState);

            // On connect, the code stops the connect timer, marks the device connected and starts
            // service discovery on mBluetoothGatt; setup continues in onServicesDiscovered. On
            // disconnect it reports CONNECT_TIMEOUT unless cancelConnectTimer cleared
            // isConnectTimeout, so a drop after a normal session is still reported as a timeout
            // when nobody called it.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                stopConnectTimer();
                LogUtils.pInfo(WDKBTManager.this.getClass(), "已连接上");
                //设备已连接
                BleConstant.isDeviceConnected=true;
                if (null != mBTUserCallback) {
                    mBTUserCallback.onConnectSuccess();
                }
                boolean isDiscovered = mBluetoothGatt.discoverServices();
                LogUtils.pInfo(WDKBTManager.this.getClass(), "发现特征值返回 isDiscovered = " + isDiscovered);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 设备已断开连接
                LogUtils.pInfo(WDKBTManager.this.getClass(), "连接断开！");
                BleConstant.isDeviceConnected=false;
                if (mBTUserCallback != null) {
                    LogUtils.pInfo(WDKBTManager.this.getClass(), "isConnectTimeout = " + isConnectTimeout);
                    if (isConnectTimeout) {
                        mBTUserCallback.onDisconnect(CONNECT_TIMEOUT);
                    } else {
                        mBTUserCallback.onDisconnect(NORMAL_DISCONNECT);
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "发现服务特征 status = " + status);

            // Only a successful discovery is handled; any other status leaves the link as it is,
            // with no callback. When the service for mScanUuid is present, initGattCharacteristic
            // wires it by mDeviceSign and onStartRead follows 1 s later.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService gattService = mBluetoothGatt.getService(mScanUuid);
                if (gattService != null) {
                    LogUtils.pInfo(WDKBTManager.this.getClass(), "gattService = " + gattService + ", mScanUuid = " + mScanUuid);
                    initGattCharacteristic(gattService);
                    mHandler.postDelayed(mStartReadRunnable, 1000);

                } else {
                    //为了解决有的设备连接到的UUID与协议上的UUID不一样  这里就统一修改
                    List<BluetoothGattService> serviceList = mBluetoothGatt.getServices();
                    // The fallback walks every service. A service with the UUID shown has its two
                    // characteristics wired by UUID (the first for incoming data, the second for
                    // writes), and then onStartRead is scheduled. That service with no
                    // characteristics, or a device with no services at all, is reported as
                    // onDisconnect(CONNECT_TIMEOUT) without disconnecting.
                    if (serviceList != null && serviceList.size() > 0) {
                        for (int j = 0; j < serviceList.size(); j++) {
                            BluetoothGattService mBluetoothGattService = serviceList.get(j);
                            UUID uuidService = mBluetoothGattService.getUuid();
                            if ("0000fff0-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuidService.toString())) {
                                List<BluetoothGattCharacteristic> gattCharacteristics = mBluetoothGattService.getCharacteristics();
                                if (gattCharacteristics != null && gattCharacteristics.size() > 0) {
                                    for (int i = 0; i < gattCharacteristics.size(); i++) {
                                        BluetoothGattCharacteristic gattCharacteristic = gattCharacteristics.get(i);
                                        UUID uuidCharacteristic = gattCharacteristic.getUuid();


                                        if ("0000fff1-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuidCharacteristic.toString())) {
                                            mGattNormalRead = gattCharacteristic;
                                            int property = mGattNormalRead.getProperties();
                                            // A characteristic that supports both indication and
                                            // notification gets indication, because the indicate
                                            // bit is tested first. One with neither gets no
                                            // descriptor write but still the local notification
                                            // flag below.
                                            if ((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                                                // writeDescriptor writes only when this
                                                // characteristic's UUID is the one expected for the
                                                // current mDeviceSign; otherwise the call does
                                                // nothing.
                                                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                            } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            }
                                            mBluetoothGatt.setCharacteristicNotification(mGattNormalRead, true);

                                        } else if ("0000fff2-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuidCharacteristic.toString())) {

                                            mGattNormalWrite = gattCharacteristic;
                                            mBluetoothGatt.setCharacteristicNotification(mGattNormalWrite, true);
                                        }
                                    }
                                    // Scheduled once for each matching service, after all of its
                                    // characteristics are wired.
                                    mHandler.postDelayed(mStartReadRunnable, 1000);
                                } else {
                                    if (mBTUserCallback != null) {
                                        mBTUserCallback.onDisconnect(CONNECT_TIMEOUT);
                                    }
                                }

                            } else {
                                // In every other service, local notification is enabled for the
                                // characteristic shown, without writing its descriptor.
                                // UUID.toString gives lowercase, so the plain equals matches.
                                for (BluetoothGattCharacteristic ch : mBluetoothGattService.getCharacteristics()) {
                                    if ("0000ff02-0000-1000-8000-00805f9b34fb".equals(ch.getUuid().toString())) {
                                        LogUtils.pInfo("WDKBTManager", "中生血脂尿酸血糖通知改变");
                                        mBluetoothGatt.setCharacteristicNotification(ch, true);
                                    }
                                }
                            }
                        }
                    } else {
                        if (mBTUserCallback != null) {
                            mBTUserCallback.onDisconnect(CONNECT_TIMEOUT);
                        }
                    }

                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            // Every incoming value is logged and given to BTOperCallback twice, first as bytes and
            // then with the gatt and characteristic. With no BTOperCallback set, the data is only
            // logged.
            LogUtils.pInfo(WDKBTManager.this.getClass(), Arrays.toString(characteristic.getValue()));
            if (mBTOperCallback != null) {
                mBTOperCallback.receivedDeviceData(characteristic.getValue());
                mBTOperCallback.onCharacteristicChanged(gatt,characteristic);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }
    };

    /**
     * Chooses the read and write characteristics of the discovered service by mDeviceSign, turns
     * on indication or notification for the read side through its descriptor, and enables local
     * notifications. The write methods use the chosen characteristics afterwards. The read
     * characteristic's properties are read directly, so the service must contain it.
     */
    private void initGattCharacteristic(BluetoothGattService mGattService) {
        if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
            mGattNormalRead = mGattService.getCharacteristic(WDKBTConstant.XS_NORMAL_READ_UUID);
            mGattNormalWrite = mGattService.getCharacteristic(WDKBTConstant.XS_NORMAL_WRITE_UUID);
            int property = mGattNormalRead.getProperties();
            if ((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            mBluetoothGatt.setCharacteristicNotification(mGattNormalRead, true);
            mBluetoothGatt.setCharacteristicNotification(mGattNormalWrite, true);

        } else if (mDeviceSign == WDKEnumManger.DeviceSign.NGSP) {
            // NGSP sets only the write characteristic and writes no descriptor. Exceptions are
            // caught and logged, so a missing characteristic leaves setup without it.
            try {
                mGattNormalWrite = mGattService.getCharacteristic(WDKBTConstant.NGSP_WRITE_UUID);
                mBluetoothGatt.setCharacteristicNotification(mGattNormalWrite, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mDeviceSign == WDKEnumManger.DeviceSign.MM1200) {
            // The same characteristic serves as both normal read and config read, so its
            // descriptor is written twice: first with the value chosen from its properties, then
            // with notification.
            mGattNormalRead = mGattService.getCharacteristic(UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb"));
            mGattNormalWrite = mGattService.getCharacteristic(UUID.fromString("00002a52-0000-1000-8000-00805f9b34fb"));
            mGattConfigRead = mGattService.getCharacteristic(UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb"));
            mGattConfigWrite = mGattService.getCharacteristic(UUID.fromString("00002a08-0000-1000-8000-00805f9b34fb"));
            int property = mGattNormalRead.getProperties();
            if ((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            mBluetoothGatt.setCharacteristicNotification(mGattNormalRead, true);
            mBluetoothGatt.setCharacteristicNotification(mGattNormalWrite, true);

            writeDescriptor(mGattConfigRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.setCharacteristicNotification(mGattConfigRead, true);
            mBluetoothGatt.setCharacteristicNotification(mGattConfigWrite, true);
        } else {
            // Every other sign, including the pedometer, blood, glucose, weight and heart signs,
            // uses the DS layout with separate normal and config channels. Only the two read
            // channels get a descriptor write, and the config read always gets notification.
            mGattNormalRead = mGattService.getCharacteristic(WDKBTConstant.DS_NORMAL_READ_UUID);
            mGattNormalWrite = mGattService.getCharacteristic(WDKBTConstant.DS_NORMAL_WRITE_UUID);
            mGattConfigRead = mGattService.getCharacteristic(WDKBTConstant.DS_CONFIG_READ_UUID);
            mGattConfigWrite = mGattService.getCharacteristic(WDKBTConstant.DS_CONFIG_WRITE_UUID);

            int property = mGattNormalRead.getProperties();
            LogUtils.pInfo(WDKBTManager.this.getClass(), "发现服务特征 property = " + property);
            if ((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "发现服务特征 property11 = " + property);
                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);

            } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "发现服务特征 property22 = " + property);
                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }

            mBluetoothGatt.setCharacteristicNotification(mGattNormalRead, true);
            mBluetoothGatt.setCharacteristicNotification(mGattNormalWrite, true);

            writeDescriptor(mGattConfigRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.setCharacteristicNotification(mGattConfigRead, true);
            mBluetoothGatt.setCharacteristicNotification(mGattConfigWrite, true);
        }
    }


    /**
     * Writes value into the characteristic's configuration descriptor on mBluetoothGatt, but only
     * when the characteristic's UUID is the read UUID for the current mDeviceSign. A different
     * UUID or a missing descriptor means no write and no error, and the result of writeDescriptor
     * is not checked.
     */
    private void writeDescriptor(BluetoothGattCharacteristic mBluetoothGattCharacteristic, byte[] value) {
        LogUtils.pInfo(WDKBTManager.this.getClass(), "发现服务特征 UUID = " + mBluetoothGattCharacteristic.getUuid());
        if (mDeviceSign == WDKEnumManger.DeviceSign.XS_WEIGHT) {
            if (WDKBTConstant.XS_NORMAL_READ_UUID.equals(mBluetoothGattCharacteristic.getUuid())) {
                BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
                if (descriptor != null) {
                    descriptor.setValue(value);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            }
        } else if (mDeviceSign == WDKEnumManger.DeviceSign.NGSP) {
            if (WDKBTConstant.NGSP_READ_UUID.equals(mBluetoothGattCharacteristic.getUuid())) {
                BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
                if (descriptor != null) {
                    descriptor.setValue(value);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }else if (mDeviceSign == WDKEnumManger.DeviceSign.BLE_WATCH) {
            if (WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID.equals(mBluetoothGattCharacteristic.getUuid())) {
                BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
                if (descriptor != null) {
                    descriptor.setValue(value);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            }
        } else if (mDeviceSign == WDKEnumManger.DeviceSign.MM1200) {
            if (UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb").equals(mBluetoothGattCharacteristic.getUuid())) {
                BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
                LogUtils.d("CHARACTERISTIC_CONFIG_UUID:" + WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
                if (descriptor != null) {
                    descriptor.setValue(value);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            }
        } else {
            if (WDKBTConstant.DS_NORMAL_READ_UUID.equals(mBluetoothGattCharacteristic.getUuid()) || WDKBTConstant.DS_CONFIG_READ_UUID.equals(mBluetoothGattCharacteristic.getUuid())) {
                BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
                if (descriptor != null) {
                    descriptor.setValue(value);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    private CharacteristicMode mCharacteristicMode = CharacteristicMode.NORMAL;

    /**
     * 主动向蓝牙发送指令,子线程
     * 低功耗要求BLE传输数据时,每个包大小不能超过20字节
     */
    public void writeCommand(final String command) {
        // Converts the hex command to bytes and sends them on a new thread, so the call returns
        // before anything is written. The bytes go out in packets of at most 20, each after a 100
        // ms pause: a 45-byte command becomes 20, 20 and 5 bytes, written over about 300 ms.
        // Whether each write succeeded is only logged.
        LogUtils.pInfo(WDKBTManager.this.getClass(), command);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothGattCharacteristic gattCharacteristic = null;
                // The channel is chosen when the thread runs, so a setGattCharacteristicMode call
                // made right after writeCommand can still change it.
                if (mCharacteristicMode == CharacteristicMode.NORMAL) {
                    gattCharacteristic = mGattNormalWrite;
                } else {
                    gattCharacteristic = mGattConfigWrite;
                }

                if (gattCharacteristic != null) {
                    byte[] byteSend = WDKTool.hexStr2Bytes(command);
                    //按20字节拆包，超出的部分则另起包发送
                    List<byte[]> bytes = WDKTool.splitDataBySize(byteSend, 20);
                    if (bytes != null) {
                        for (int i = 0; i < bytes.size(); i++) {
                            byte[] sendData = bytes.get(i);
                            SystemClock.sleep(100);
                            boolean isWriteSuccess = gattCharacteristic.setValue(sendData);
                            if (isWriteSuccess) {
                                isWriteSuccess = mBluetoothGatt.writeCharacteristic(gattCharacteristic);
                                LogUtils.d("isWriteSuccess:" + isWriteSuccess);
                            }
                        }
                    }
                }
            }
        }).start();
    }
    
    /**
     * 主动向蓝牙发送指令
     */
    public void writeCommand(byte[] byteSend) {
        // Writes the whole array in one characteristic write on the calling thread, with no
        // 20-byte split and no pause. A null array or an unset channel does nothing. The write
        // type is whatever the characteristic object currently has, which writeCommandHex may have
        // switched to no-response.
        if(byteSend==null){
            return;
        }

        BluetoothGattCharacteristic gattCharacteristic;
        if (mCharacteristicMode == CharacteristicMode.NORMAL) {
            gattCharacteristic = mGattNormalWrite;
        } else {
            gattCharacteristic = mGattConfigWrite;
        }
        if (gattCharacteristic != null&&gattCharacteristic.setValue(byteSend)) {
            mBluetoothGatt.writeCharacteristic(gattCharacteristic);
        }
    }

    /**
     * 十六进制写入（无响应写入）
     */
    public void writeCommandHex(final byte[] byteSend,int mType){
        // Acts only while the current sign is NGSP and a generic GATT exists; otherwise the bytes
        // are just logged. The no-response write type is set on the characteristic object itself
        // and stays for later writes through the same object.
        if(byteSend==null){
            return ;
        }
        LogUtils.pInfo(WDKBTManager.this.getClass(), WDKTool.byte2HexStr_1(byteSend));
        if (mBluetoothGatt != null && mDeviceSign == WDKEnumManger.DeviceSign.NGSP) {
            BluetoothGattCharacteristic gattCharacteristic;
            if (mCharacteristicMode == CharacteristicMode.NORMAL) {
                gattCharacteristic = mGattNormalWrite;
            } else {
                gattCharacteristic = mGattConfigWrite;
            }

            if (gattCharacteristic != null) {
                gattCharacteristic.setValue(byteSend);
                gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                mBluetoothGatt.writeCharacteristic(gattCharacteristic);
            }
        }

    }

    /**
     * 设置写命令通道
     */
    public void setGattCharacteristicMode(CharacteristicMode characteristicMode) {
        // Takes effect for all three write methods from their next call; init puts it back to
        // NORMAL.
        mCharacteristicMode = characteristicMode;
    }

    /**
     * 设置设备标识
     *
     * @param iSign
     */
    public void setDeviceSign(WDKEnumManger.DeviceSign iSign) {
        // Must be set before service discovery completes for initGattCharacteristic and
        // writeDescriptor to pick the matching layout.
        mDeviceSign = iSign;
    }

    /**
     * 传入设备名称和设备地址
     *
     * @param deviceName
     * @param deviceAddress
     */
    public void setNameAddress(String deviceName, String deviceAddress) {
        // While a scan is running, an address set here also makes scanDevices ignore other
        // devices, until the next scan runnable clears it.
        mDeviceName=deviceName;
        mDeviceAddress=deviceAddress;
    }

    /**
     * 附带此设备MAC地址
     */
    public String getmDeviceAddress() {
        // Holds the address of the caught generic device; watch connections keep theirs in
        // mDeviceMac instead.
        return mDeviceAddress;
    }

    /**
     * 附带此设备名称
     */
    public String getmDeviceName() {
        return mDeviceName;
    }


    //获取是否连接蓝牙耳机
    public boolean isAudioBTConnected() {
        // Asks the default adapter for the headset profile's connection state, so the result is
        // true only while a headset is fully connected; connecting or disconnecting counts as
        // false.
        boolean Audioconnected = false;

        int headsetState = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);

        if (headsetState == BluetoothHeadset.STATE_CONNECTED) {
            Audioconnected = true;
        }

        return Audioconnected;
    }

    /**
     * Each Timer runs its task on its own thread, so onScanTimeout and onConnectTimeout arrive off
     * the main thread.
     */
    private Timer mConnectTimer;
    private TimerTask mConnectTimerTask;
    private Timer mScanTimer;
    private TimerTask mScanTimerTask;

    /**
     * Set to true whenever a connect timer starts and cleared only by cancelConnectTimer; both
     * GATT callbacks read it to choose the onDisconnect code.
     */
    private boolean isConnectTimeout = true;

    
    /**
     * Channels of the generic device, set by initGattCharacteristic or by the discovery fallback.
     * A layout that does not assign the config pair leaves the values from an earlier device in
     * place.
     */
    private BluetoothGattCharacteristic mGattNormalRead;
    private BluetoothGattCharacteristic mGattNormalWrite;
    private BluetoothGattCharacteristic mGattConfigRead;
    private BluetoothGattCharacteristic mGattConfigWrite;

    /**
     * Set by mWatchScanRunnable when a bonded watch was connected directly, which skips the LE
     * scan; startScanWatch clears it.
     */
    private Boolean isBondingData = false;

    /**
     * MAC of the watch being handled. scanWatchDevices and the watch scan runnable reload it from
     * SharedUtils, catchWatchDevice overwrites it, and unbindBluetoothParing unpairs the bonded
     * device with this address.
     */
    private String mDeviceMac = "";

    /**
     * Called after each successful MTU change on the watch link; setMtu replaces it.
     */
    private WDKBTMtuCallback mtuCallback;

    /**
     * 通过设备MAC地址直接连接手表
     */
    public void connectBluetoothPrecondition(final String deviceMac) {

        // Runs the same checks as startScan, but a missing permission is also reported through
        // onPermissionDenied, with or without an Activity context. When everything passes, the
        // watch is connected by MAC with no scan. In an adapter state other than ON or OFF nothing
        // happens.
        if (!WDKBTUtil.isSupportBTLE(mContext)) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "该设备不支持蓝牙...");
            if (mBTUserCallback != null) {
                mBTUserCallback.onNotSupportBT();
            }
            return;
        }

        if (WDKTool.isAndroidSOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissionsWith12(mContext);
            if (permissions != null && permissions.length > 0) {
                if (this.mContext instanceof Activity) {
                    startScanTimer();
                    WDKBTUtil.requestBlePermissions((Activity) this.mContext
                            , permissions, WDKBTConstant.BT_NEED_PERMISSIONS_S);
                }
                if (mBTUserCallback != null) {
                    mBTUserCallback.onPermissionDenied();
                }
                return;
            }
        }

        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "蓝牙未打开，正在尝试打开蓝牙...");
            WDKBTUtil.openBT(mContext);
            return;
        }

        if (!WDKBTUtil.isLocationEnabled(mContext)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }

        if (WDKTool.isAndroidMOrHigh()) {
            String[] motiPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
            if (motiPermissions != null && motiPermissions.length > 0) {
                if (this.mContext instanceof Activity) {
                    startScanTimer();
                    WDKBTUtil.requestBlePermissions((Activity) this.mContext, motiPermissions);
                }
                if (mBTUserCallback != null) {
                    mBTUserCallback.onPermissionDenied();
                }
                return;
            }
        }

        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            mDeviceSign = WDKEnumManger.DeviceSign.BLE_WATCH;
            // The name is derived from the MAC: colons are removed and the characters from index 8
            // on are kept, so AA:BB:CC:DD:EE:FF gives AABBCCDDEEFF and then EEFF, which follows
            // the model string and a dash. The MAC must have at least 8 characters once colons are
            // removed, or substring throws.
            String deviceName = "WSW-7" + "-" + deviceMac.replace(":", "").substring(8);
            catchWatchDevice(WDKBTConstant.WATCH_SERVICE_UUID, deviceName, deviceMac);
        }

    }

    /**
     * 连接手表设备
     */
    public void connect(BluetoothDevice device,Context mContext) {
        // Disconnects and closes any earlier watch GATT before a new LE-transport connect with
        // autoConnect off, then registers the new GATT with BluetoothGattManager. Unlike
        // createConnectionWatchWithManager, it starts no connect timer and does not update
        // bluetoothDevice.
        if (mWatchBluetoothGatt != null) {
            mWatchBluetoothGatt.disconnect();
            mWatchBluetoothGatt.close();
            mWatchBluetoothGatt = null;
        }
        mWatchBluetoothGatt = device.connectGatt(mContext, false, mWatchGattCallback, BluetoothDevice.TRANSPORT_LE);
        BluetoothGattManager.getInstance().setBluetoothGatt(mWatchBluetoothGatt);
    }


    /**
     * 设备断开重新进行连接
     */
    private void reconnect(BluetoothDevice device) {

        // Reconnects with the stored context. It is called from the watch GATT callback, so it
        // runs on the thread that delivered the disconnect.
        connect(device,mContext);

    }

    /**
     * The watch path keeps its own scanner, callbacks, GATT and channels, so a watch link can
     * exist next to the generic one until resetAll closes both.
     */
    private BluetoothLeScanner mWatchBluetoothLeScanner;
    private BluetoothGatt mWatchBluetoothGatt;
    private BluetoothAdapter.LeScanCallback mWatchLeScanCallback;
    private ScanCallback mWatchScanCallback;
    private BluetoothGattCharacteristic mWatchGattNormalRead;
    private BluetoothGattCharacteristic mWatchGattNormalWrite;


    /**
     * 初始化手表设备的特征值
     */
    public void initWatchGattCharacteristic(BluetoothGattService mGattService) {
        // Takes the notify and write characteristics from the watch service. Through
        // writeWatchDescriptor, the notify side gets indication when supported and notification
        // otherwise, and both characteristics get local notifications. The service must contain
        // the notify characteristic, since its properties are read directly.
        mWatchGattNormalRead = mGattService.getCharacteristic(WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID);
        mWatchGattNormalWrite = mGattService.getCharacteristic(WDKBTConstant.WATCH_WRITE_CHARACTERISTIC_UUID);

        int property = mWatchGattNormalRead.getProperties();
        if ((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
            writeWatchDescriptor(mWatchGattNormalRead, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            writeWatchDescriptor(mWatchGattNormalRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }

        mWatchBluetoothGatt.setCharacteristicNotification(mWatchGattNormalRead, true);
        mWatchBluetoothGatt.setCharacteristicNotification(mWatchGattNormalWrite, true);
    }


    /**
     * Writes only for the watch notify characteristic, and only when its configuration descriptor
     * exists. Each successful write is answered by onNotifySuccess in mWatchGattCallback.
     */
    private void writeWatchDescriptor(BluetoothGattCharacteristic mBluetoothGattCharacteristic, byte[] value) {

        if (WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID.equals(mBluetoothGattCharacteristic.getUuid())) {
            BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(WDKBTConstant.CHARACTERISTIC_CONFIG_UUID);
            if (descriptor != null) {
                descriptor.setValue(value);
                mWatchBluetoothGatt.writeDescriptor(descriptor);
            }
        }
    }

    /**
     * Call only after the watch's services have been discovered: the service and write
     * characteristic are looked up on every call and used directly. The write type is reset to
     * with-response on each call.
     */
    public void writeBuffer(byte[] value) {

        BluetoothGattService service = mWatchBluetoothGatt.getService(WDKBTConstant.WATCH_SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(WDKBTConstant.WATCH_WRITE_CHARACTERISTIC_UUID);
        characteristic.setValue(value);
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // The full value is written once, through the watch's own GATT.
        mWatchBluetoothGatt.writeCharacteristic(characteristic);
    }

    /*
     * 处理扫描到的手表设备，已保存MAC时只连接该设备
     *
     * */

    public synchronized void scanWatchDevices(final BluetoothDevice device) {
        // The saved MAC is read from SharedUtils on every call. With a MAC saved, only that
        // address is connected and other watches are ignored; with none saved, the first watch
        // passed in is connected. mDeviceSign becomes BLE_WATCH, which onStartRead then reports.
        if (device == null) {
            return;
        }
        final String deviceName = device.getName();
        final String deviceAddress = device.getAddress();
        mDeviceMac = SharedUtils.getDeviceMac(mContext);

        if (!TextUtils.isEmpty(mDeviceMac)) {
            if (deviceAddress.equals(mDeviceMac)) {
                mDeviceSign = WDKEnumManger.DeviceSign.BLE_WATCH;
                catchWatchDevice(WDKBTConstant.WATCH_SERVICE_UUID, deviceName, deviceAddress);
            }
        } else {
            mDeviceSign = WDKEnumManger.DeviceSign.BLE_WATCH;
            catchWatchDevice(WDKBTConstant.WATCH_SERVICE_UUID, deviceName, deviceAddress);
        }

    }

    /**
     * 对手表扫描到的设备的回调处理
     * deviceUUID
     * deviceName
     * deviceMac
     */

    public void catchWatchDevice(UUID deviceUUID, String deviceName, String deviceMac) {
        // Works like catchMyDevice for the watch: it stops the scan and its timer, reports
        // onStopScan, publishes the name and MAC to WDKDataManager, sets mScanUuid and connects.
        // The MAC goes into mDeviceMac, not mDeviceAddress.
        mDeviceMac = deviceMac;
        mDeviceName = deviceName;
        mHasCatchedDevice = true;
        stopScanTimer();
        stopScan();
        if (null != mBTUserCallback) {
            mBTUserCallback.onStopScan();
        }
        LogUtils.pInfo(WDKBTManager.this.getClass(), "扫描到设备...name:" + deviceName + "  address:" + deviceMac);
        WDKDataManager.mScanDeviceName = deviceName;
        WDKDataManager.mScanDeviceAddress = deviceMac;
        mScanUuid = deviceUUID;
        if (mIsScanning) {
            mIsScanning = false;
            LogUtils.pInfo(WDKBTManager.this.getClass(), "停止扫描...");
        }
        createConnectionWatchWithManager(mDeviceMac);

    }

    /**
     * 获取到设备地址后连接手表GATT服务
     *
     * @param deviceAddress 设备地址
     */
    public void createConnectionWatchWithManager(final String deviceAddress) {
        // Runs on the ThreadManager pool after a 1.5 s wait. It resolves the device into
        // bluetoothDevice for createBond, closes the previous watch GATT and connects over LE. The
        // new GATT goes to BluetoothGattManager before the null check, so a failed connect also
        // clears it there. As on the generic path, an empty address is reported only by the
        // connect timer.
        startConnectTimer();
        ThreadManager.getInstance().getThread().execute(() -> {
            if (TextUtils.isEmpty(deviceAddress)) {
                LogUtils.pError(WDKBTManager.this.getClass(), "deviceAddress is null");
                return;
            }
            if (null != mBTUserCallback) {
                mBTUserCallback.onStartConnect();
            }
            SystemClock.sleep(1500);
            LogUtils.pInfo(WDKBTManager.this.getClass(), "开始尝试连接1");
            bluetoothDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);

            if (bluetoothDevice == null) {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "未发现外围设备，无法进行连接！");
                if (mBTUserCallback != null) {
                    mBTUserCallback.onConnectFail();
                }
            } else {

                if (mWatchBluetoothGatt != null) {
                    mWatchBluetoothGatt.close();
                }
                mWatchBluetoothGatt = bluetoothDevice.connectGatt(mContext, false,mWatchGattCallback, BluetoothDevice.TRANSPORT_LE);
                BluetoothGattManager.getInstance().setBluetoothGatt(mWatchBluetoothGatt);
                if (mWatchBluetoothGatt == null) {

                    LogUtils.pError(WDKBTManager.this.getClass(), "mWatchBluetoothGatt is null！");
                    if (mBTUserCallback != null) {
                        mBTUserCallback.onConnectFail();
                    }
                }

            }
        });


    }

    /*
     * GATT连接回调*/
    private BluetoothGattCallback mWatchGattCallback = new BluetoothGattCallback() {

        //延时回调onStartRead
        private Runnable mStartReadWatchRunnable = new Runnable() {
            // Reports onStartRead with the current sign; posted after the notify channel setup or
            // after the fallback wiring.
            @Override
            public void run() {
                if (mBTUserCallback != null && mDeviceSign != null) {
                    mBTUserCallback.onStartRead(mDeviceSign);
                }
            }
        };

        // On connect, discovery, the high-priority request and bonding start in that order, and
        // other components learn of it through the connected broadcast. createBond works on the
        // bluetoothDevice field.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "连接状态 newState = " + newState + "  status = " + status);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                stopConnectTimer();

                LogUtils.pInfo(WDKBTManager.this.getClass(), "已连接上");
                //设备已连接
                BleConstant.isWatchConnected=true;
                // A frame cut off when the last link ended is not joined to this link's frames.
                StarmaxBleClient.Companion.getInstance().getBleNotify().setAllNotifyData(new byte[0]);

                if (null != mBTUserCallback) {
                    mBTUserCallback.onConnectSuccess();
                }
                retryCount = 0;
                boolean isDiscovered = mWatchBluetoothGatt.discoverServices();
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                createBond();
                //发出广播通知连接成功
                mContext.sendBroadcast(new Intent("watch_ble_bluetooth_connected"));
                LogUtils.pInfo(WDKBTManager.this.getClass(), "发现特征值返回 isDiscovered = " + isDiscovered);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 设备已断开连接
                LogUtils.pInfo(WDKBTManager.this.getClass(), "连接断开！" + retryCount);
                // A disconnect with status 62 is retried through reconnect while retryCount is
                // below MAX_RETRY: with MAX_RETRY 3, three retries in a row are made and the
                // fourth such disconnect is reported. Retries send no broadcast and no
                // onDisconnect, and retryCount returns to 0 on the next successful connect.
                if (status == 62 && retryCount < MAX_RETRY) {
                    retryCount++;
                    // 重新连接
                    reconnect(gatt.getDevice());
                } else {
                    //设备连接断开
                    BleConstant.isWatchConnected=false;

                    // A final disconnect is announced by broadcast, BluetoothGattManager drops the
                    // GATT, and the onDisconnect code depends on isConnectTimeout as in the
                    // generic callback.
                    mContext.sendBroadcast(new Intent("watch_ble_bluetooth_disconnect"));
                    BluetoothGattManager.getInstance().setBluetoothGatt(null);
                    if (mBTUserCallback != null) {
                        LogUtils.pInfo(WDKBTManager.this.getClass(), "isConnectTimeout = " + isConnectTimeout);
                        if (isConnectTimeout) {
                            mBTUserCallback.onDisconnect(CONNECT_TIMEOUT);
                        } else {
                            mBTUserCallback.onDisconnect(NORMAL_DISCONNECT);
                        }
                    }
                }
            }
        }

        // Gives one onNotifySuccess for each successful descriptor write on the watch link; failed
        // writes produce no callback.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            //如果要执行多个 write 操作，应等待 onDescriptorWrite() 回调首次被触发，由此回调可启动下一个 write 操作
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (mBTUserCallback != null) {
                    mBTUserCallback.onNotifySuccess();
                }
            }
        }
        // When the service is found, characteristic setup waits 500 ms on mHandler and onStartRead
        // follows 1500 ms after that, about 2 s after discovery. The fallback matches the generic
        // one, but sets local notifications on the watch GATT.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "发现服务特征 status = " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService gattService = mWatchBluetoothGatt.getService(mScanUuid);
                if (gattService != null) {
                    mHandler.postDelayed(() -> {
                        LogUtils.pInfo(WDKBTManager.this.getClass(), "gattService = " + gattService + ", mScanUuid = " + mScanUuid);
                        initWatchGattCharacteristic(gattService);
                        mHandler.postDelayed(mStartReadWatchRunnable, 1500);
                    }, 500);

                } else {
                    //为了解决有的设备连接到的UUID与协议上的UUID不一样  这里就统一修改
                    List<BluetoothGattService> serviceList = mWatchBluetoothGatt.getServices();
                    if (serviceList != null && serviceList.size() > 0) {
                        for (int j = 0; j < serviceList.size(); j++) {
                            BluetoothGattService mBluetoothGattService = serviceList.get(j);
                            UUID uuidService = mBluetoothGattService.getUuid();
                            if ("0000fff0-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuidService.toString())) {
                                List<BluetoothGattCharacteristic> gattCharacteristics = mBluetoothGattService.getCharacteristics();

                                if (gattCharacteristics != null && gattCharacteristics.size() > 0) {
                                    for (int i = 0; i < gattCharacteristics.size(); i++) {
                                        BluetoothGattCharacteristic gattCharacteristic = gattCharacteristics.get(i);
                                        UUID uuidCharacteristic = gattCharacteristic.getUuid();
                                        if ("0000fff1-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuidCharacteristic.toString())) {
                                            //添加读取通道
                                            mGattNormalRead = gattCharacteristic;
                                            int property = mGattNormalRead.getProperties();
                                            if ((property & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                                                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                            } else if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                                writeDescriptor(mGattNormalRead, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            }
                                            mWatchBluetoothGatt.setCharacteristicNotification(mGattNormalRead, true);

                                        } else if ("0000fff2-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuidCharacteristic.toString())) {
                                            //添加写入通道
                                            mGattNormalWrite = gattCharacteristic;
                                            mWatchBluetoothGatt.setCharacteristicNotification(mGattNormalWrite, true);
                                        }
                                    }
                                    mHandler.postDelayed(mStartReadWatchRunnable, 1000);
                                } else {
                                    if (mBTUserCallback != null) {
                                        mBTUserCallback.onDisconnect(CONNECT_TIMEOUT);
                                    }
                                }

                            } else {
                                for (BluetoothGattCharacteristic ch : mBluetoothGattService.getCharacteristics()) {
                                    if ("0000ff02-0000-1000-8000-00805f9b34fb".equals(ch.getUuid().toString())) {
                                        LogUtils.pInfo("WDKBTManager", "中生血脂尿酸血糖通知改变");
                                        mWatchBluetoothGatt.setCharacteristicNotification(ch, true);
                                    }
                                }

                            }
                        }
                    } else {
                        if (mBTUserCallback != null) {
                            mBTUserCallback.onDisconnect(CONNECT_TIMEOUT);
                        }
                    }
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        // Each notification value goes to the shared watch client's notify method; syncWatchData
        // receives results through that client's notifyStream. BTOperCallback is not called on
        // this path.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            StarmaxBleClient.Companion.getInstance().notify(characteristic.getValue());
            LogUtils.pInfo(WDKBTManager.this.getClass(), "devices data watch: " + characteristic.getValue().length);
        }

        // On success, the split size of the BleManager writer becomes the MTU minus 3, capped at
        // 512: an MTU of 247 gives 244, while 517 gives 514, which is capped to 512. Then the MTU
        // callback runs, which in syncWatchData creates the subscription. A failed change calls
        // nothing, so that subscription is not made.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleManager.getInstance().setSplitWriteNum(Math.min(mtu - 3, 512));

                if (mtuCallback != null) {
                    mtuCallback.onChange();
                }
            }
        }
    };

    /**
     * Requests an MTU of 512 on the watch GATT, which must exist, and keeps the callback for
     * onMtuChanged.
     */
    public void setMtu(WDKBTMtuCallback mtuCallback) {
        mWatchBluetoothGatt.requestMtu(512);
        this.mtuCallback = mtuCallback;
    }

    /**
     * Starts pairing only when bluetoothDevice is not bonded yet; the result arrives through
     * bluetoothReceiver, which sets BleConstant.isBondingStatus.
     */
    public void createBond() {
        if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED){
            bluetoothDevice.createBond();
        }
    }

    /**
     * Starts classic discovery and registers myReceiver for found devices on the given context;
     * isRegisterAudioReceiver tells unregister to remove it. Nothing happens while Bluetooth is
     * off.
     */
    public void audioBluetoothConnected(final Context context) {
        BluetoothAdapter blueTooth = BluetoothAdapter.getDefaultAdapter();
        if (blueTooth.isEnabled()) {
            //开始查找
            blueTooth.startDiscovery();
            //注册
            IntentFilter intent = new IntentFilter(BluetoothDevice.ACTION_FOUND);   //监听发现蓝牙设备的Receiver
            isRegisterAudioReceiver = true;
            context.registerReceiver(myReceiver, intent);
        }
    }

    private boolean isRegisterAudioReceiver = false;

    /**
     * Set when the proxy request was accepted, so init does not ask twice; mHeadsetProxy arrives
     * later through bluetoothProfileListener. mAudioSocket holds the one kept headset socket.
     */
    private boolean mHeadsetProxyRequested = false;
    private BluetoothProfile mHeadsetProxy;
    private BluetoothSocket mAudioSocket;

    /**
     * Synchronized with keepAudioSocket, so a worker thread storing a socket and the close from
     * unregister do not interleave. Close errors are ignored and the field is cleared.
     */
    private synchronized void closeAudioSocket() {
        if (mAudioSocket != null) {
            try {
                mAudioSocket.close();
            } catch (IOException ignored) {
            }
            mAudioSocket = null;
        }
    }

    /**
     * Closes any socket kept earlier before storing the new one, so at most one headset socket
     * stays open.
     */
    private synchronized void keepAudioSocket(BluetoothSocket socket) {
        closeAudioSocket();
        mAudioSocket = socket;
    }

    /**
     * 监听配对状态以及蓝牙耳机连接状态
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        // Bond changes update BleConstant.isBondingStatus: none clears it, bonded sets it, and
        // bonding leaves it unchanged; this happens for any device, not only the watch. Headset
        // connects and disconnects update BleConstant.isAudioBluetoothConnected and are passed on
        // as app broadcasts; intermediate states change nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE)) {
                    case BluetoothDevice.BOND_NONE:
                        Log.d("Bluetooth", "配对失败");
                        BleConstant.isBondingStatus = false;
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.d("Bluetooth", "配对中...");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d("Bluetooth", "配对成功");
                        BleConstant.isBondingStatus = true;
                        break;
                    default:
                        break;
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    BleConstant.isAudioBluetoothConnected = false;
                    mContext.sendBroadcast(new Intent("watch_bluetooth_pairing_fail"));
                } else if (state == BluetoothProfile.STATE_CONNECTED) {
                    BleConstant.isAudioBluetoothConnected = true;
                    mContext.sendBroadcast(new Intent("watch_bluetooth_pairing_success"));
                }
            }
        }
    };

    /**
     * Stops the scan timer and both the generic and the watch scans. Each callback is nulled after
     * stopping, so the next scan runnable creates a fresh one. While the adapter is off, nothing
     * is stopped and the callbacks are kept.
     */
    public void stopScan() {
        stopScanTimer();
        if (WDKTool.isLollipopOrHigh()) {
            if (null != mScanCallback && null != mBluetoothLeScanner && mBluetoothAdapter.isEnabled()) {
                mBluetoothLeScanner.stopScan(mScanCallback);
                mScanCallback = null;
            }

            if (null != mWatchScanCallback && null != mWatchBluetoothLeScanner && mBluetoothAdapter.isEnabled()) {
                mWatchBluetoothLeScanner.stopScan(mWatchScanCallback);
                mWatchScanCallback = null;
            }

        } else {
            if (null != mLeScanCallback && mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                mLeScanCallback = null;
            }
            if (null != mWatchLeScanCallback && mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.stopLeScan(mWatchLeScanCallback);
                mWatchLeScanCallback = null;
            }
        }
    }

    //广播接收器全局变量
    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // Only found devices whose class is a wearable headset are handled. For each one, a pool
        // thread opens an RFCOMM socket to the service UUID shown. Every found headset starts its
        // own attempt, and the last one to connect replaces any socket kept before.
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果收到Action是 ACTION_FOUND,表示找到 device
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                //从Intent中得到 device
                BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int deviceType = mBluetoothDevice.getBluetoothClass()
                        .getDeviceClass();
                //获取device类型为耳机设备
                if (deviceType == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
                    ThreadManager.getInstance().getThread().execute(() -> {
                        BluetoothSocket btSocket = null;
                        try {
                            //根据串口服务UUID获得RFCOMM socket进行连接
                            String uuidStr = "00001101-0000-1000-8000-00805F9B34FB";
                            UUID mUuid = UUID.fromString(uuidStr);
                            btSocket = mBluetoothDevice
                                    .createRfcommSocketToServiceRecord(mUuid);
                            // connect() blocks this worker thread until the socket connects or
                            // fails. A failure is not reported; the failed socket is closed. A
                            // connected socket is kept until unregister closes it.
                            btSocket.connect();
                            keepAudioSocket(btSocket);
                        } catch (IOException e) {
                            if (btSocket != null) {
                                try {
                                    btSocket.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Keeps the headset proxy when the system delivers it, and unregister closes it. A service
     * disconnect leaves the field unchanged.
     */
    private BluetoothProfile.ServiceListener bluetoothProfileListener =new BluetoothProfile.ServiceListener() {
        public void onServiceDisconnected(int profile) {

        }

        public void onServiceConnected(int profile, final BluetoothProfile proxy) {
            mHeadsetProxy = proxy;
        }
    };

    /**
     * Drops results without a device or scan record and passes on only devices whose name contains
     * the watch model string; scanWatchDevices decides which of them is connected.
     */
    private void initWatchScanCallback() {
        mWatchScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                synchronized (WDKBTManager.class) {
                    if (result == null) {
                        return;
                    }
                    final BluetoothDevice device = result.getDevice();
                    if (device == null) {
                        return;
                    }
                    ScanRecord scanRecord = result.getScanRecord();
                    //解析广播包
                    if (scanRecord == null) {
                        return;
                    }

                    if (device.getName() != null && device.getName().contains("WSW-7")) {
                        scanWatchDevices(device);
                    }
                }

            }
        };
    }

    /*
     * 低于5.0
     */
    private void initWatchLeScanCallback() {
        // Pre-Lollipop counterpart of the watch scan callback, with the same name test and the
        // same class lock.
        mWatchLeScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int i,
                                 byte[] scanRecordBytes) {
                synchronized (WDKBTManager.class) {

                    // getName() can be null for unnamed devices, so it is checked first.
                    if (bluetoothDevice.getName() != null && bluetoothDevice.getName().contains("WSW-7")) {
                        scanWatchDevices(bluetoothDevice);
                    }
                }
            }
        };
    }

    /**
     * Gets the adapter again and its LE scanner for the watch scan; mWatchScanRunnable calls this
     * again when the scanner is still null.
     */
    private void initWatchBluetoothLeScanner() {
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager != null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (WDKTool.isLollipopOrHigh()) {
                if (mBluetoothAdapter != null) {
                    mWatchBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                }
            }
        }
    }

    /**
     * 开启手表扫描
     */
    public void startScanWatch() {
        // Clears isBondingData and runs the same checks as startScan. On success it sets the type
        // to WATCH, resets both GATT links, stops all scans and posts mWatchScanRunnable after 800
        // ms. The add-device marker and the custom duration are left unchanged.
        isBondingData = false;
        if (!WDKBTUtil.isSupportBTLE(mContext)) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "该设备不支持蓝牙...");
            if (mBTUserCallback != null) {
                mBTUserCallback.onNotSupportBT();
            }
            return;
        }

        if (WDKTool.isAndroidSOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissionsWith12(mContext);
            if (permissions != null && permissions.length > 0) {
                if (this.mContext instanceof Activity) {
                    startScanTimer();
                    WDKBTUtil.requestBlePermissions((Activity) this.mContext
                            , permissions, WDKBTConstant.BT_NEED_PERMISSIONS_S);
                }
                return;
            }
        }

        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            LogUtils.pInfo(WDKBTManager.this.getClass(), "蓝牙未打开，正在尝试打开蓝牙...");
            WDKBTUtil.openBT(mContext);
            return;
        }

        if (!WDKBTUtil.isLocationEnabled(mContext)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }

        if (WDKTool.isAndroidMOrHigh()) {
            String[] motiPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
            if (motiPermissions != null && motiPermissions.length > 0) {
                if (this.mContext instanceof Activity) {
                    startScanTimer();
                    WDKBTUtil.requestBlePermissions((Activity) this.mContext, motiPermissions);
                }
                return;
            }
        }

        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            // 重置各项参数
            mEnumDeviceType = WDKEnumManger.DeviceType.WATCH;
            resetAll();

            stopScan();
            mHandler.postDelayed(mWatchScanRunnable, 800);
        }
    }


    /*
     * 开始扫描,定时器开始计时
     * */
    private Runnable mWatchScanRunnable = new Runnable() {
        // From Lollipop on, bonded devices are checked first. A bonded device whose name contains
        // the watch model string is connected directly when it matches the saved MAC or no MAC is
        // saved, and the LE scan is skipped. The LE scan starts only when no bonded watch was
        // taken. onStartScan is reported in both cases.
        @SuppressLint("NewApi")
        @Override
        public void run() {
            try {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "开始扫描...");
                mIsScanning = true;
                mDeviceAddress = null;
                mHasCatchedDevice = false;
                if (mBluetoothAdapter.isEnabled()) {
                    // 不同SDK版本适配
                    if (WDKTool.isLollipopOrHigh()) {

                        Set<BluetoothDevice> bluetoothDevices = mBluetoothAdapter.getBondedDevices();

                        if (!bluetoothDevices.isEmpty()) {
                            for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                                String name = bluetoothDevice.getName();
                                String address = bluetoothDevice.getAddress();
                                LogUtils.pInfo(WDKBTManager.this.getClass(), "配对列表 " + name + "  " + address);

                                //系统配过对的就直接去连接
                                if (name != null && name.contains("WSW-7")) {
                                    // The saved MAC is re-read for each matching bonded device,
                                    // and scanWatchDevices repeats the same address check before
                                    // connecting.
                                    mDeviceMac = SharedUtils.getDeviceMac(mContext);
                                    if (!TextUtils.isEmpty(mDeviceMac)) {
                                        if (address.equals(mDeviceMac)) {
                                            scanWatchDevices(bluetoothDevice);
                                            isBondingData = true;
                                            break;
                                        }
                                    } else {
                                        scanWatchDevices(bluetoothDevice);
                                        isBondingData = true;
                                        break;
                                    }
                                }
                            }
                        }

                        if (!isBondingData) {
                            if (null == mWatchScanCallback) {
                                initWatchScanCallback();
                            }
                            if (null == mWatchBluetoothLeScanner) {
                                initWatchBluetoothLeScanner();
                            }

                            ScanSettings settings = new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .build();

                            mWatchBluetoothLeScanner.startScan(null, settings, mWatchScanCallback);

                        }

                    } else {
                        if (null == mWatchLeScanCallback) {
                            initWatchLeScanCallback();
                        }

                        mBluetoothAdapter.startLeScan(mWatchLeScanCallback);
                    }

                    if (mBTUserCallback != null) {
                        mBTUserCallback.onStartScan();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The scan timer is not started after a direct bonded connect, since
                // catchWatchDevice has already stopped scanning by then.
                if (!mHasCatchedDevice) {
                    startScanTimer();
                }
            }
        }
    };

    /**
     * 开启扫描超时计时器，未自定义时长时默认30秒
     */
    private void startScanTimer() {
        // Replaces any pending scan timer with one that fires once after CUSTOM_SCAN_DURATION ms,
        // or after 30000 ms when that value is 0 or negative; 20000, for example, gives 20 s. On
        // firing it stops all scans and reports onScanTimeout on the timer thread. catchMyDevice,
        // catchWatchDevice and stopScan cancel it.
        stopScanTimer();
        mScanTimer = new Timer();
        mScanTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "扫描超时...");
                if (mIsScanning) {
                    mIsScanning = false;
                }

                stopScan();
                if (null != mBTUserCallback) {
                    mBTUserCallback.onScanTimeout();
                }
            }
        };
        mScanTimer.schedule(mScanTimerTask, CUSTOM_SCAN_DURATION <= 0 ? 30000L : CUSTOM_SCAN_DURATION);
    }

    /**
     * 停止扫描超时计时器
     */
    public void stopScanTimer() {
        // Cancels both the Timer, which ends its thread, and the task. Both fields are nulled, so
        // a second call does nothing.
        if (null != mScanTimer) {
            mScanTimer.cancel();
            mScanTimer.purge();
            mScanTimer = null;
        }
        if (null != mScanTimerTask) {
            mScanTimerTask.cancel();
            mScanTimerTask = null;
        }
    }

    /**
     * 开启连接超时计时器（20秒）
     */
    private void startConnectTimer() {
        // Sets isConnectTimeout before replacing any pending connect timer with a 20-second one.
        // When it fires, both GATT links are disconnected and closed and onConnectTimeout is
        // reported on the timer thread. A successful connect in either GATT callback stops it
        // first.
        isConnectTimeout = true;
        stopConnectTimer();
        mConnectTimer = new Timer();
        mConnectTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtils.pInfo(WDKBTManager.this.getClass(), "连接超时...");
                resetAll();
                if (null != mBTUserCallback) {
                    mBTUserCallback.onConnectTimeout();
                }
            }
        };
        mConnectTimer.schedule(mConnectTimerTask, 20000L);
    }

    /**
     * 停止连接超时计时器
     */
    public void stopConnectTimer() {
        // Leaves isConnectTimeout unchanged, so a later disconnect is still reported as
        // CONNECT_TIMEOUT; cancelConnectTimer is the variant that clears it.
        if (null != mConnectTimer) {
            mConnectTimer.cancel();
            mConnectTimer.purge();
            mConnectTimer = null;
        }
        if (null != mConnectTimerTask) {
            mConnectTimerTask.cancel();
            mConnectTimerTask = null;
        }
    }

    /**
     * 取消连接超时计时器，之后的断开按正常断开回调
     */
    public void cancelConnectTimer() {
        isConnectTimeout = false;
        stopConnectTimer();
    }


    /**
     * 断开GATT连接
     */
    public void disconnect() {
        // Asks both the generic and the watch GATT to disconnect. The fields keep their objects,
        // and the outcome is reported through the GATT callbacks.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
        if (mWatchBluetoothGatt != null) {
            mWatchBluetoothGatt.disconnect();
        }
    }

    /**
     * 关闭GATT连接
     */
    private void close() {
        // Releases both GATT clients without clearing the fields; after close, the system delivers
        // no further callbacks for them.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        if (mWatchBluetoothGatt != null) {
            mWatchBluetoothGatt.close();
        }
    }

    /**
     * 关闭所有定时器
     */
    public void stopCdTimer() {
        // Stops both timers without changing isConnectTimeout or any scan.
        stopScanTimer();
        stopConnectTimer();
    }

    /**
     * 重置
     * 断开GATT连接
     * 关闭GATT连接
     */
    public void resetAll() {
        // Used before every scan and by the connect timeout: both links are disconnected first and
        // then closed.
        disconnect();
        close();
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Ends the notification subscription made by the previous syncWatchData call; it is replaced
     * on every sync.
     */
    private PublishSubject<Integer> publishSubject;

    /**
     * 读取所有数据
     */
    public void syncWatchData(final WatchAllDataListener allDataListener) {

        // Subscribes only after the 512 MTU request succeeds, inside the MTU callback. Each time
        // that callback runs, the old subscription ends before a new one is made, so only one
        // subscription delivers data. Every notification is passed to the listener on the UI
        // thread.
        setMtu(() -> {
            // A new subject is created for each sync. takeUntil ends a subscription when its
            // subject emits, so the previous sync's subject emits first.
            if (publishSubject != null) {
                publishSubject.onNext(0);
            }
            publishSubject = PublishSubject.create();

            StarmaxBleClient.Companion.getInstance().notifyStream()
                    .takeUntil(publishSubject)
                    .subscribe(new Consumer<NotifyData>() {
                        @Override
                        public void accept(NotifyData data) throws Exception {

                            ThreadUtil.runOnUiThread(() -> {

                                if (allDataListener != null) {
                                    allDataListener.allData(data);
                                }
                            });
                        }


                    });
        });
    }

    /**
     * Receives each watch notification from syncWatchData, on the UI thread.
     */
    public interface WatchAllDataListener {
        void allData(NotifyData data);
    }


    /**
     * 解绑蓝牙配对
     */

    public void unbindBluetoothParing() {

        // Searches the bonded devices for the one whose address equals mDeviceMac and unpairs the
        // first match through WatchCommandUtil; with no match nothing happens. The toast asking
        // for manual unpairing appears only when there is no adapter.
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (!pairedDevices.isEmpty()) {
                for (BluetoothDevice device : pairedDevices) {
                    String address = device.getAddress();
                    LogUtils.pInfo(WDKBTManager.this.getClass(), "配对列表 " + address);
                    //配对解除
                    if (address.equals(mDeviceMac)) {
                        WatchCommandUtil.getInstance().unpairDevice(device);
                        break;
                    }
                }
            }
        } else {
            ToastUtils.showToastBlackBg("设备配对未解除，请在手机系统蓝牙手动解除配对");
        }
    }

}
