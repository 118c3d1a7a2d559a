/*
 * Runs a Bluetooth LE scan through one shared instance. Below API 21 it uses the adapter's legacy
 * startLeScan, and from 21 on it uses BluetoothLeScanner. startScan checks that Bluetooth is on
 * and, from API 23, that location permission and location services are available. It then starts
 * the platform scan and posts stopScanTask to end the scan after scanTimeout milliseconds. Each
 * result from either platform callback is wrapped in a BleDevice and sent to a handler on a
 * dedicated HandlerThread. That handler adds hex manufacturer data and a name-based device type,
 * then passes the device to the SSBleScanCallback. With repeat set, each stopScan that gets past
 * its Bluetooth check starts the next scan, so scanning cycles until realStopScan.
 */
package drarebex.blelib.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.permission.PermissionUtils;
import drarebex.blelib.permission.Utils;

public class BleScan {

    private static final String TAG = "BleScan";
    /**
     * Created by the first getInstance call and kept for the life of the process, so scanTimeout,
     * repeat and scanMode carry over between callers.
     */
    private static BleScan instance;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothAdapter.LeScanCallback leCallback;

    /**
     * Bound to handlerThread's looper, so result parsing, onScanResult and the timed stopScanTask
     * all run on the "BleScan" thread, not on the caller's thread.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    private SSBleScanCallback callback;
    private BluetoothLeScanner leScanner;
    private ScanCallback scanCallback;

    // 默认扫描时长，单位：毫秒
    private int scanTimeout = 10000;
    /**
     * When true, stopScan immediately calls startScan again with the same scanTimeout.
     */
    private boolean repeat;
    /**
     * Read only by startLollipopScan, so it has no effect below API 21.
     */
    private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;



    /**
     * The thread must be started before initHandler, because the handler takes its looper from
     * handlerThread.
     */
    private BleScan(SSBleScanCallback callback) {

        bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
        this.callback = callback;
        handlerThread = new HandlerThread("BleScan");
        handlerThread.start();
        initHandler();
        leCallback = createLeScanCallback();
        scanCallback = createScanCallback();
        // Set here only on API 21+; the start and stop paths fetch the scanner again before each
        // use.
        if (Build.VERSION.SDK_INT >= 21) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
    }

    /**
     * Synchronized so concurrent first calls build a single instance; later calls only swap the
     * callback and keep the running thread and settings.
     */
    public static synchronized BleScan getInstance(SSBleScanCallback callback) {
        if (instance == null) {
            instance = new BleScan(callback);
        } else {
            instance.setCallback(callback);
        }
        return instance;
    }


    /**
     * 默认10秒后停止扫描，调用到{SSBleScanCallback.onScanStop()}后可以调用realStopScan()结束扫描
     * 设置扫描时长，调用到{SSBleScanCallback.onScanStop()}后可以调用realStopScan()结束扫描
     *
     * @param scanTimeout 单位：毫秒
     */
    public BleScan startScan(int scanTimeout) {
        // Stored so that repeat restarts from stopScan reuse the same duration.
        this.scanTimeout = scanTimeout;
        checkAndStartScan();
        return this;
    }


    /**
     * 设置高功率模式扫描
     *
     * @see android.bluetooth.le.ScanSettings#SCAN_MODE_BALANCED
     * @see android.bluetooth.le.ScanSettings#SCAN_MODE_LOW_LATENCY
     * @see android.bluetooth.le.ScanSettings#SCAN_MODE_LOW_POWER
     */
    public BleScan setHighScanMode(int scanMode) {
        this.scanMode = scanMode;
        return this;
    }


    /**
     * 是否重复循环执行扫描
     */
    public BleScan setRepeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }


    /**
     * 手动结束扫描，调用到{SSBleScanCallback.onScanStop()}后可以调用realStopScan()结束扫描
     *
     */
    public void stopScan() {
        // With Bluetooth off this returns before onScanStop, so no stop is reported and a
        // repeating cycle does not restart.
        if (!bluetoothAdapter.isEnabled())
            return;

        if (android.os.Build.VERSION.SDK_INT < 21) {
            if (leCallback == null) leCallback = createLeScanCallback();
            bluetoothAdapter.stopLeScan(leCallback);
        } else {
            // The scanner is fetched afresh from the adapter before stopping; the callback must be
            // the same object the scan was started with for the stop to match it.
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanCallback == null) scanCallback = createScanCallback();
            leScanner.stopScan(scanCallback);
        }

        // Clears the pending timeout so a manual stop is not followed by a second stop when the
        // timer fires.
        if (handler != null) {
            handler.removeCallbacks(stopScanTask);
        }
        if (callback != null) {
            callback.onScanStop();
        }

        // Example: startScan(5000) with repeat true; after 5000 ms stopScanTask calls this,
        // onScanStop fires, then startScan(5000) runs the checks again and posts a new timer.
        if (repeat) startScan(scanTimeout);
    }


    /**
     * 结束扫描，调用到{SSBleScanCallback.onScanStop()}后可以调用realStopScan()结束扫描
     */
    public void realStopScan() {
        // Same steps as stopScan but never restarts, so this is the way to end a repeating cycle;
        // it also does nothing while Bluetooth is off.
        if (!bluetoothAdapter.isEnabled())
            return;
        if (Build.VERSION.SDK_INT < 21) {
            bluetoothAdapter.stopLeScan(leCallback);
        } else {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
            leScanner.stopScan(scanCallback);
        }

        if (handler != null) {
            handler.removeCallbacks(stopScanTask);
        }
        if (callback != null) {
            callback.onScanStop();
        }
    }


    private void setCallback(SSBleScanCallback callback) {
        this.callback = callback;
    }


    /**
     * handler runnable 延时扫描结束的任务
     */
    private Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            // Fires on the HandlerThread when scanTimeout expires; going through stopScan is what
            // lets a repeating scan restart.
            stopScan();
        }
    };

    /**
     * 判断 蓝牙和地址位置权限是否都打开
     */
    private void checkAndStartScan() {
        // 判断蓝牙是否打开
        if (!bluetoothAdapter.isEnabled()) {
            // Bluetooth off is reported as ERROR_TYPE_BLUE, and no scan or timer is started.
            if (callback != null) {
                callback.onScanFail(SSBleScanCallback.ERROR_TYPE_BLUE);
            }
            return;
        }

        // 判断是否有打开地址位置权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On API 23+ both a location permission and an enabled location provider are required
            // before scanning; each failure returns without calling onScanStartPrepare.
            if (!requestLocationPermission()) {
                return;
            }

            if (!isLocationEnabled()) {
                if (callback != null) {
                    callback.onScanFail(SSBleScanCallback.ERROR_TYPE_LOCATION);
                }
                return;
            }
        }

        // Reached only after every check passed, so onScanStartPrepare always precedes the actual
        // platform scan start.
        if (callback != null) {
            callback.onScanStartPrepare();
        }

        startPlatformScan();
    }

    private void startPlatformScan() {
        if (Build.VERSION.SDK_INT < 21) {
            startLegacyScan();
        } else {
            startLollipopScan();
        }

        // Removing before posting keeps at most one pending stop; calling startScan twice within
        // the timeout leaves only the newer timer.
        if (handler != null) {
            handler.removeCallbacks(stopScanTask);
            handler.postDelayed(stopScanTask, scanTimeout);
        }
    }

    /**
     * Android 4.3 - Android 5.0的扫描模式
     */
    private void startLegacyScan() {
        if (leCallback == null) leCallback = createLeScanCallback();   //扫描结果
        bluetoothAdapter.startLeScan(leCallback);

    }

    /**
     * Android 5.0以后，新增了扫描间隔设置，扫描模式设置，使用{android.bluetooth.le.BluetoothLeScanner}
     */
    private void startLollipopScan() {
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanCallback == null) scanCallback = createScanCallback();  //扫描结果
        // No scan filters are passed, so every advertising device reaches the callback; scanMode
        // selects power versus latency.
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(scanMode)
                .build();
        //不做过滤直接扫描
        leScanner.startScan(null, settings, scanCallback);
    }

    // 定位权限是否已授予
    private boolean permissionGranted;

    /**
     * Requests the location permission group through PermissionUtils and returns permissionGranted
     * as it stands when request() returns. The callbacks set it to true on grant. On denial they
     * set it to false, show a toast, open the app's settings page and report
     * ERROR_TYPE_PERMISSION.
     */
    private boolean requestLocationPermission() {
        PermissionUtils.permission("android.permission-group.LOCATION").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                permissionGranted = true;
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (permissionsDeniedForever.size() > 0 || permissionsDenied.size() > 0) {
                    Toast.makeText(Utils.getApp(), "定位权限没有获得允许，该功能无法使用", Toast.LENGTH_LONG).show();
                    //打开应用的设置界面
                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Required because the activity is started from the application context rather
                    // than from an activity.
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setData(Uri.fromParts("package", Utils.getApp().getPackageName(), null));
                    Utils.getApp().startActivity(localIntent);

                    permissionGranted = false;
                }
                if (callback != null) {
                    callback.onScanFail(SSBleScanCallback.ERROR_TYPE_PERMISSION);
                }
            }
        }).request();

        return permissionGranted;
    }

    /**
     * 判断定位服务是否开启
     *
     * @return True：已开启定位，False：未开启定位
     */
    private boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either the GPS or the network provider being enabled is enough to count as location on.
        return gpsEnabled || networkEnabled;
    }

    private BluetoothAdapter.LeScanCallback createLeScanCallback() {
        return new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Logs the id and name of the thread delivering the result.
                Log.e(TAG, "currentThread GetLeScan" + Thread.currentThread().getId() + " name" + Thread.currentThread().getName());
                onDeviceFound(rssi, scanRecord, device);
            }
        };
    }

    private ScanCallback createScanCallback() {

        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Single results are forwarded with their raw advertisement bytes; batch results
                // and scan failures are only printed and never reach the SSBleScanCallback.
                onDeviceFound(result.getRssi(),
                        result.getScanRecord().getBytes(),
                        result.getDevice());
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                System.out.println("BLE// onBatchScanResults");
            }

            @Override
            public void onScanFailed(int errorCode) {
                System.out.println("BLE// onScanFailed");
            }

        };
    }

    /**
     * 当扫描到设备后的回调
     *
     * @param rssi      信号强度
     * @param scanRecord 广播
     * @param device    蓝牙设备
     */
    private void onDeviceFound(int rssi, byte[] scanRecord, BluetoothDevice device) {
        // Results arriving after the handler thread has ended stop the scan instead of being
        // queued.
        if (handlerThread == null || !handlerThread.isAlive()) {
            stopScan();
            return;
        }
        // The BleDevice is built on the platform callback thread, and all further parsing happens
        // on the handler thread.
        handler.sendMessage(handler.obtainMessage(0, new BleDevice(device, scanRecord, rssi)));
    }

    private void initHandler() {
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BleDevice bleDevice = (BleDevice) msg.obj;
                byte[] scanRecord = bleDevice.getBroadCast();
                BluetoothDevice device = bleDevice.getBluetoothDevice();
                // 解析厂商数据为十六进制字符串
                byte[] result = ManuDataDecoder.decodeManufacturer(scanRecord);
                // Each byte becomes two upper-case hex digits with no separator, because trim
                // drops the space from the format; bytes 0x0A, 0xFF give "0AFF". A null decoder
                // result leaves the string empty.
                StringBuffer buffer = new StringBuffer();
                if (result != null) {
                    for (byte b : result) {
                        buffer.append(String.format("%02X ", b).trim());
                    }
                }
                bleDevice.setManuData(buffer.toString());

                // 判断设备类型，后匹配的类型优先
                if (!TextUtils.isEmpty(device.getName())) {
                    String deviceName = device.getName().toLowerCase(Locale.ENGLISH);
                    List<BleDevice.DeviceType> nameDeviceList = Arrays.asList(
                            BleDevice.DeviceType.BroadWeightScale,
                            BleDevice.DeviceType.BroadFatScaleAC,
                            BleDevice.DeviceType.BroadBodyScale,
                            BleDevice.DeviceType.BroadFatScaleDC,
                            BleDevice.DeviceType.BleWeightScale,
                            BleDevice.DeviceType.BleFatScaleAC,
                            BleDevice.DeviceType.BleFatScaleDC,
                            BleDevice.DeviceType.BleFatSuperScale,
                            BleDevice.DeviceType.BleFatHeartScale,
                            BleDevice.DeviceType.BleFatSuperScale2);
                    // Starts as NullScale and ends as the last list entry whose lowercased
                    // BroadCasterName contains the lowercased device name. If entries 2 and 5 both
                    // match, entry 5 wins, so list order sets priority.
                    BleDevice.DeviceType type = BleDevice.DeviceType.NullScale;
                    for (int i = 0; i < nameDeviceList.size(); i++) {
                        if (nameDeviceList.get(i).BroadCasterName
                                .toLowerCase(Locale.ENGLISH).contains(deviceName))
                            type = nameDeviceList.get(i);
                    }
                    bleDevice.setDeviceType(type);
                } else {
                    if (callback != null) {
                        callback.onScanResult(bleDevice);
                    }
                    return;
                }

                if (callback != null) {
                    // Named devices reach the callback only after the type is set.
                    callback.onScanResult(bleDevice);
                }
            }
        };
    }


}
