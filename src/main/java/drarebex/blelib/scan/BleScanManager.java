/*
 * Keeps one shared BLE scanner that fans each found device out to any number of DeviceListener
 * objects and reports scan state to one StatusListener. Create must run first, because it sets the
 * adapter and the timeout handler that the scan methods use. Scans can be timed or untimed and use
 * startLeScan below Lollipop or BluetoothLeScanner above it; the scanning flag guards against
 * double starts and stops. Each result is parsed on its own new thread into a BleDevice with hex
 * manufacturer data and a name-based type. It is then posted to listenHandler, which calls the
 * listeners on the thread that created the instance.
 */
package drarebex.blelib.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.utils.LogUtils2;

public class BleScanManager {

    private static BleScanManager instance;
    private BluetoothAdapter.LeScanCallback leCallback;
    private ScanCallback scanCallback;
    /**
     * Timeout end for the Lollipop path. It acts only while scanning is still true, so after a
     * manual stop it does nothing. It sends status 0 and clears scanCallback so the next start
     * builds a fresh callback.
     */
    Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                scanning = false;
                if (adapter.isEnabled()) {
                    if (scanCallback != null) {
                        leScanner.stopScan(scanCallback);
                        scanCallback = null;
                    }
                }
                statusHandler.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Timeout end for the legacy path, with the same guard, status 0 and callback reset as
     * stopScanTask.
     */
    Runnable stopLeScanTask = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                scanning = false;
                if (leCallback != null) {
                    adapter.stopLeScan(leCallback);
                    leCallback = null;
                }
                statusHandler.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Created without a looper argument, so it runs on the thread that first called getInstance.
     * Status 0 means a timed scan ended, and -1 comes from onScanFailed.
     */
    final Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (statusListener != null) statusListener.OnStatus(msg.what);
        }
    };
    /**
     * Delivers each parsed device to every registered listener in registration order, on the same
     * thread as statusHandler.
     */
    final Handler listenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listeners.size() > 0) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).OnListening((BleDevice) msg.obj);
                }
            }
        }
    };
    /**
     * Plain ArrayList with no duplicate check, read only on listenHandler's thread.
     */
    ArrayList<DeviceListener> listeners = new ArrayList<>();
    StatusListener statusListener = null;
    private BluetoothLeScanner leScanner;
    private Handler timeoutHandler;
    private String tag = "a";
    private BluetoothAdapter adapter = null;
    private BluetoothManager manager = null;
    /**
     * True from the start of a scan until a timeout task, ScanLeStopDevice or onScanFailed clears
     * it; the start methods check it to avoid a second start.
     */
    private boolean scanning = false;

    /**
     * Lazily creates the shared instance; Create must still be called on it before scanning.
     */
    public static synchronized BleScanManager getInstance() {
        if (instance == null) {
            instance = new BleScanManager();
        }
        return instance;
    }

    private ScanCallback createScanCallback() {

        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onDeviceFound(result.getRssi(),
                        result.getScanRecord().getBytes(),
                        result.getDevice());
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Batch results are only logged and never reach the listeners.
                System.out.println("BLE// onBatchScanResults");
                for (ScanResult scanResult : results) {
                    LogUtils2.i(tag, "ScanResult - Results" + scanResult.toString());
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // Clearing the flag lets a later start call begin a new scan; listeners hear of
                // the failure only through status -1.
                scanning = false;
                statusHandler.sendEmptyMessage(-1);
                System.out.println("BLE// onScanFailed");
                LogUtils2.e(tag, "Scan Failed" + "Error Code: " + errorCode);
            }

        };
    }

    private BluetoothAdapter.LeScanCallback createLeScanCallback() {
        return new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                Log.e(tag, "currentThread GetLeScan" + Thread.currentThread().getName());
                onDeviceFound(rssi, scanRecord, device);
            }
        };
    }

    public boolean ismScanning() {
        return scanning;
    }

    /**
     * Must run before any scan or stop call, since adapter and timeoutHandler stay null until
     * then; timeoutHandler binds to the calling thread's looper.
     */
    public void Create(Context context) {
        manager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        timeoutHandler = new Handler();
    }

    /**
     * Starts a scan that ends itself after timeout milliseconds, or returns silently when
     * Bluetooth is off.
     */
    public void ScanLeStartDevice(int timeout) {
        if (!adapter.isEnabled()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            startTimedLeScan(timeout);
        } else {
            startTimedScan(timeout);
        }
    }

    /**
     * Untimed start with no stop task posted, so the scan runs until ScanLeStopDevice; a call
     * while already scanning does nothing.
     */
    public void ScanLeStartDevice() {
        Log.e(tag, "ScanStart");
        if (scanning == false) {
            if (adapter.isEnabled()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    startLegacyScan();
                } else {
                    startLollipopScan();
                }
            }
        }
    }

    /**
     * Manual stop, which removes the pending timeout task and releases the callback but sends no
     * status message, unlike the timeout tasks. If Bluetooth is already off, only the pending
     * tasks are cleared.
     */
    public void ScanLeStopDevice() {
        if (scanning) {
            Log.e(tag, "ScanStop");
            scanning = false;
            if (!adapter.isEnabled()) {
                timeoutHandler.removeCallbacks(stopLeScanTask);
                timeoutHandler.removeCallbacks(stopScanTask);
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                timeoutHandler.removeCallbacks(stopLeScanTask);
                if (leCallback != null) {
                    adapter.stopLeScan(leCallback);
                    leCallback = null;
                }
            } else {
                timeoutHandler.removeCallbacks(stopScanTask);
                leScanner = adapter.getBluetoothLeScanner();
                if (scanCallback != null) {
                    leScanner.stopScan(scanCallback);
                    scanCallback = null;
                }
            }
        }
    }

    private void startTimedScan(int timeout) {
        leScanner = adapter.getBluetoothLeScanner();
        // The stop task is posted before the scanning check, so it is queued on every call, even
        // when a scan is already running or Bluetooth is off.
        timeoutHandler.postDelayed(stopScanTask, timeout);
        if (scanning == false) {
            if (adapter.isEnabled()) {
                scanning = true;
                if (scanCallback == null) {
                    scanCallback = createScanCallback();
                }
                // Uses fixed low-latency mode with no filters, so every advertising device is
                // reported.
                ScanSettings settings1 = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();

                leScanner.startScan(null, settings1, scanCallback);
            }
        }

    }

    private void startLollipopScan() {
        leScanner = adapter.getBluetoothLeScanner();
        if (adapter.isEnabled()) {
            scanning = true;
            if (scanCallback == null) {
                scanCallback = createScanCallback();
            }
            ScanSettings settings1 = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();

            leScanner.startScan(null, settings1, scanCallback);
        }

    }

    private void startTimedLeScan(int timeout) {
        // Like startTimedScan, the stop task is queued before the scanning check; this path does
        // not check whether Bluetooth is enabled.
        timeoutHandler.postDelayed(stopLeScanTask, timeout);
        if (scanning == false) {
            scanning = true;
            if (leCallback == null) {
                leCallback = createLeScanCallback();
            }
            adapter.startLeScan(leCallback);
        }
    }

    private void startLegacyScan() {
        // Sets scanning without checking it, so callers gate this on scanning being false.
        scanning = true;
        if (leCallback == null) {
            leCallback = createLeScanCallback();
        }
        adapter.startLeScan(leCallback);
    }

    private void onDeviceFound(int rssi,
                               byte[] scanRecord,
                               BluetoothDevice device) {

        // A new thread per result keeps parsing off the platform callback thread; results can
        // therefore reach listenHandler out of arrival order.
        Thread parseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                BleDevice bleDevice = new BleDevice();
                bleDevice.setBluetoothDevice(device);
                bleDevice.setRssi(rssi);
                bleDevice.setBroadCast(scanRecord);
                byte[] result = ManuDataDecoder.decodeManufacturer(scanRecord);
                // Formats each manufacturer byte as two upper-case hex digits with no separator,
                // for example 0x1F, 0x00 becomes "1F00". A null decoder result leaves an empty
                // string.
                StringBuffer buffer = new StringBuffer();
                if (result != null) {
                    for (byte r : result) {
                        buffer.append(String.format("%02X ", r).trim());
                    }
                }
                bleDevice.setManuData(buffer.toString());

                // A device with no name gets NullScale without any matching.
                String deviceName = device.getName();
                if (deviceName != null) {
                    String deviceNameToLower = deviceName.toLowerCase(Locale.ENGLISH);   //小寫
                    // The first matching branch wins, so branch order sets priority. Each type's
                    // BroadCasterName is split on "-", and a name matches if it contains any
                    // piece. With a BroadCasterName of "abc-def", a name containing "def" would
                    // match. The split indexes assume each name has at least that many pieces.
                    if (deviceNameToLower.contains(BleDevice.DeviceType.BodyBroadScale.BroadCasterName.split("-")[0])
                            || deviceNameToLower.contains(BleDevice.DeviceType.BodyBroadScale.BroadCasterName.split("-")[1])) {
                        // 检查广播包中的厂商数据标记，两种情况类型相同
                        if (scanRecord[11] == (byte) 0xFF
                                && scanRecord[12] == (byte) 0xAA) {
                            bleDevice.setDeviceType(BleDevice.DeviceType.BodyBroadScale);
                        } else {
                            bleDevice.setDeviceType(BleDevice.DeviceType.BodyBroadScale);
                        }
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.FatScale.BroadCasterName.split("-")[0])
                            || deviceNameToLower.contains(BleDevice.DeviceType.FatScale.BroadCasterName.split("-")[1])
                            || deviceNameToLower.contains(BleDevice.DeviceType.FatScale.BroadCasterName.split("-")[2])) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.FatScale);

                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.FoodScale.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.FoodScale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.GrowthScale.BroadCasterName.split("-")[0])
                            || deviceNameToLower.contains(BleDevice.DeviceType.GrowthScale.BroadCasterName.split("-")[1])) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.GrowthScale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.FatAlarmScale.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.FatAlarmScale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.EightBodyScale.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.EightBodyScale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.BodyAlarmScale.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.BodyAlarmScale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.Eqi99Scale.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.Eqi99Scale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.Eqi912Scale.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.Eqi912Scale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.SportScale.BroadCasterName.split("-")[0])
                            || deviceNameToLower.contains(BleDevice.DeviceType.SportScale.BroadCasterName.split("-")[1])
                            || deviceNameToLower.contains(BleDevice.DeviceType.SportScale.BroadCasterName.split("-")[2])
                            || deviceNameToLower.contains(BleDevice.DeviceType.SportScale.BroadCasterName.split("-")[3])
                            || deviceNameToLower.contains(BleDevice.DeviceType.SportScale.BroadCasterName.split("-")[4])) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.SportScale);
                    } else if (deviceNameToLower.contains(BleDevice.DeviceType.BleFatScaleDC.BroadCasterName)) {
                        bleDevice.setDeviceType(BleDevice.DeviceType.BleFatScaleDC);
                    } else {
                        bleDevice.setDeviceType(BleDevice.DeviceType.NullScale);
                    }
                } else {
                    bleDevice.setDeviceType(BleDevice.DeviceType.NullScale);
                }
                // The message carries the device in obj with what left at 0; listenHandler reads
                // only obj.
                Message msg = new Message();
                msg.obj = bleDevice;
                listenHandler.sendMessage(msg);
            }

        });
        parseThread.start();
    }

    /**
     * Appends without a duplicate check, so a listener added twice receives each device twice.
     */
    public void setOnScanListening(DeviceListener listens) {
        listeners.add(listens);
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener added twice needs two
     * removals.
     */
    public void RemoveOnScanListening(DeviceListener listens) {
        listeners.remove(listens);
    }

    public void RemoveAllOnScanListening() {
        listeners.clear();
    }

    /**
     * Only one status listener is kept; a new one replaces the previous one.
     */
    public void setOnScanStatus(StatusListener statuslisteners) {
        statusListener = statuslisteners;
    }

    public interface DeviceListener {
        void OnListening(BleDevice bleDevice);
    }

    /**
     * status is 0 when a timed scan ends and -1 when the platform reports a scan failure.
     */
    public interface StatusListener {
        void OnStatus(int status);
    }
}
