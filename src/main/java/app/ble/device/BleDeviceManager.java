/*
 * Keeps a set of BLE devices, keyed by MAC address, connected. connectDevices records devices in
 * pendingDevices, builds a handler for each through HandlerFactory and starts a repeating RxJava
 * timer. Each tick copies pendingDevices into connectingDevices, drops devices the system already
 * lists as GATT-connected, and asks one remaining device's handler to reconnect. Scan callbacks
 * fill scanResults or pass advertisement bytes to handlers. Reports flow back through
 * deviceCallback, which fans them out to every entry in callbacks. init2 must run before anything
 * else, because it creates the list and maps the other methods dereference.
 */
package app.ble.device;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.clj.fastble.BleManager;
import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.ScanCallBack;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.blebooth.BleDataType;
import com.dortano.multicriteriasdk.blebooth.EasyBleException;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.ble.BleScanner;
import app.ble.handler.HandlerFactory;
import app.ble.util.HexUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BleDeviceManager implements ScanCallBack {
    public static final String TAG = "";

    public Context context;

    /**
     * 按MAC地址索引的设备适配器
     */
    public HashMap<String, DeviceCallback2> handlers;
    /**
     * 等待返回连接的设备
     */
    public LinkedHashMap<String, SNDevice> pendingDevices;
    /**
     * 当前poll的设备
     */

    public Map<String, SNDevice> connectingDevices;
    /**
     * Shared callback whose three methods forward to notifyDataReceived, notifyStateChange and
     * notifyDeviceEvent, so one object delivers to every listener in callbacks. It is built by
     * initCallbacks and stays null until then.
     */
    public DeviceCallback deviceCallback = null;

    /**
     * Timer stream built by startConnectThread; together with connectDisposable it marks a running
     * connect loop, and stopConnectThread resets both to null.
     */
    public Observable<Long> tickObservable;
    public Disposable connectDisposable;
    /**
     * Gate for startConnectThread. It becomes false once a subscription is made and returns to
     * true on completion, on error or in stopConnectThread, so a second start while the loop runs
     * is refused.
     */
    public boolean connectAllowed = true;
    public BluetoothAdapter bluetoothAdapter;

    // 是否处于暂停（待机）状态
    public boolean paused = false;

    // 设备自动搜寻返回列表
    public final Map<String, SNDevice> scanResults = new HashMap<>();

    // 是否开启扫描
    public boolean scanEnabled = true;

    /**
     * Listeners that receive every data, state and event report; initCallbacks creates the list
     * and addCallbackReceiver appends to it.
     */
    public List<DeviceCallback> callbacks;

    /**
     * Tick period in milliseconds. It only takes effect when startConnectThread builds a new
     * timer.
     */
    public long connectInterval = 3000;

    /**
     * Holds the process-wide instance; set can replace it, and getInstance returns whatever is
     * stored here.
     */
    public static class InstanceHolder {
        public static BleDeviceManager instance;

        public static BleDeviceManager get() {
            return instance;
        }

        public static BleDeviceManager set(BleDeviceManager instance) {
            InstanceHolder.instance = instance;
            return instance;
        }
    }

    /**
     * Creates a bare instance on first use without calling init2, so the caller must still call
     * init2 before using the maps or callbacks.
     */
    public static BleDeviceManager getInstance() {
        if (InstanceHolder.get() == null) {
            InstanceHolder.set(new BleDeviceManager());
        }

        return InstanceHolder.get();
    }

    /**
     * 关闭所有ble连接
     */
    public void disconnectAll() {
        // With no pending devices the method returns at once, leaving handlers, callbacks and the
        // SDK state map untouched.
        if (pendingDevices.size() == 0) {
            return;
        }
        LogUtils.d(TAG, "finish: 关闭所有ble连接");
        // Handlers are stopped while pendingDevices still lists their devices, because
        // removeAllHandlers walks that map to find them.
        removeAllHandlers();
        handlers.clear();
        // This also drops the receiver callback added by addCallbackReceiver, so later reports
        // reach no listener until callbacks is filled again.
        callbacks.clear();
        MulticriteriaSDKManager.stateHashMap.clear();
        pendingDevices.clear();
        stopConnectThread();
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void complete() {
        LogUtils.i(TAG, scanResults.size() + "");
    }

    public DeviceCallback getDeviceCallback() {
        return deviceCallback;
    }

    public Context getContext() {
        return context;
    }

    public void initMaps() {
        handlers = new HashMap<>();
        pendingDevices = new LinkedHashMap<>();
    }

    /**
     * Must run before addCallbackReceiver, which appends to the list created here.
     */
    public final void initCallbacks() {
        callbacks = new ArrayList<>();

        deviceCallback = new DeviceCallback() {
            @Override
            public void onDataReceived(SNDevice device, BleDataType dataType, Object dataItem) {
                notifyDataReceived(device, dataType, dataItem);
            }

            @Override
            public void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state) {
                notifyStateChange(device, state);
            }

            @Override
            public void onDeviceEvent(SNDevice device, DeviceEvent event) {
                notifyDeviceEvent(device, event);
            }
        };
    }

    @Override
    public void getData(BluetoothDevice bluetoothDevice, byte[] scanRecord) {
        // Scan results that arrive before the first tick has built a snapshot are ignored.
        if (connectingDevices == null) {
            return;
        }
        Set<String> macs = connectingDevices.keySet();
        // A Collections.synchronizedMap must be locked by hand while it is iterated; this keeps
        // the tick thread from replacing entries mid-loop.
        synchronized (connectingDevices) {
            for (String mac : macs) {
                SNDevice device = connectingDevices.get(mac);
                // Only devices of the connectionless type take this path: their advertisement
                // record is handed to the handler through parseData instead of opening a GATT
                // connection. The loop stops at the first MAC match.
                if (device.getMac().equals(bluetoothDevice.getAddress()) && "无需连接的低功耗蓝牙".equals(device.getSnBoothType().getDesc())) {
                    LogUtils.i(TAG, device.toSimpleString() + HexUtils.toHexString(scanRecord));
                    parseData(device, scanRecord);
                    break;
                }
            }
        }
    }

    @Override
    public void getScanResult(BluetoothDevice device) {
        // Nothing is recorded while scanning is disabled, which keeps scanResults from filling up
        // when onConnectTick is using the snapshot instead.
        if (connectingDevices == null || !scanEnabled) {
            return;
        }
        Set<String> keys = connectingDevices.keySet();
        synchronized (connectingDevices) {
            for (String mac : keys) {
                SNDevice snDevice = connectingDevices.get(mac);
                if (!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equals(snDevice.getMac())) {
                    LogUtils.i(TAG, device + "; " + snDevice.getDesc());
                    // A MAC is added only when the type description check passes and it is not
                    // already present. Each device therefore sits in scanResults once, until
                    // reconnectFromMap removes it after an attempt.
                    if ("".equals(snDevice.getSnBoothType().getDesc()) && scanResults.get(snDevice.getMac()) == null) {
                        LogUtils.i(TAG, "scanDevices.put: " + snDevice.getMac());
                        scanResults.put(snDevice.getMac(), snDevice);
                    }
                }
            }
        }
    }

    /**
     * Only stops the handler. Its entry stays in handlers, so findHandler still returns it
     * afterwards.
     */
    public final void removeDevice(SNDevice device) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            handler.stop();
        } else {
            LogUtils.i(TAG, "removeDevices no adapter error...");
        }
    }

    public final boolean needsConnectPermission() {
        // BLUETOOTH_CONNECT is a runtime permission from API 31 (S) onward; below that no check is
        // needed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public boolean isConnectingEmpty() {
        return connectingDevices == null || connectingDevices.size() == 0;
    }

    public final boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * If no subscription exists the method returns before clearing connectingDevices. Resetting
     * connectAllowed here lets a later startConnectThread build a new timer.
     */
    public void stopConnectThread() {
        if (connectDisposable == null) {
            return;
        }
        if (connectingDevices != null) {
            connectingDevices.clear();
        }
        connectAllowed = true;
        connectDisposable.dispose();
        connectDisposable = null;
        tickObservable = null;
    }

    public final void openBluetooth() {
        LogUtils.d(TAG, "openBluetooth: ");
        // On API 31+ a missing BLUETOOTH_CONNECT grant makes this a silent no-op. A null adapter
        // also skips the call.
        if (!isBluetoothEnabled() && bluetoothAdapter != null) {
            if (needsConnectPermission()) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    bluetoothAdapter.enable();
                }
            } else {
                bluetoothAdapter.enable();
            }
        }
    }

    public void removeAllHandlers() {
        for (String key : pendingDevices.keySet()) {
            removeDevice(pendingDevices.get(key));
        }
    }

    /**
     * Order matters: initCallbacks creates the callbacks list that addCallbackReceiver adds to.
     * The BleManager library is initialised before any connection work, and the handler and
     * pending maps are created last.
     */
    public void init2(Application app, boolean enableBleFeat) {
        context = app;
        bluetoothAdapter = getBluetoothAdapter(app);

        initCallbacks();

        BleManager.getInstance().init(app);
        BleManager.getInstance().enableLog(false);

        if (enableBleFeat) {
            openBluetooth();
        }

        addCallbackReceiver();

        initMaps();
    }

    public void addCallbackReceiver() {
        // Bridges reports to SnDeviceReceiver.a. The data path casts dataItem to
        // DeviceDetectionData, so a handler that reports any other type through this listener
        // raises ClassCastException. Device events are dropped here.
        DeviceCallback deviceCallback = new DeviceCallback() {
            @Override
            public void onDataReceived(SNDevice device, BleDataType dataType, Object dataItem) {
                SnDeviceReceiver.a(context, device, (DeviceDetectionData) dataItem);
            }

            @Override
            public void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state) {
                SnDeviceReceiver.a(context, device, state);
            }

            @Override
            public void onDeviceEvent(SNDevice device, DeviceEvent event) {

            }
        };

        if (!callbacks.contains(deviceCallback)) {
            callbacks.add(deviceCallback);
        }
    }

    public final void disconnectDevice(SNDevice device) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "disconnectDevice ----------=" + device.toSimpleString());
            handler.disconnect2();
        } else {
            LogUtils.i(TAG, "disconnectDevice no adapter error...");
        }
    }

    /**
     * A handler is built only when none is registered for this MAC, so a repeated connect keeps
     * the existing handler. Any exception while building is swallowed, so one failing device does
     * not stop the connectDevices loop.
     */
    public final void connectDevice(SNDevice device) {
        try {
            DeviceCallback2 handler = findHandler(device);
            if (handler == null) {
                handler = HandlerFactory.createHandler(this, device).build();
                if (handler != null) {
                    registerHandler(device, handler);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A MAC that is already pending gets its value replaced but keeps its original place in the
     * LinkedHashMap order. The timer is started after all handlers exist, so the first tick can
     * find them.
     */
    public void connectDevices(List<SNDevice> devices) {
        if (devices == null || devices.size() == 0) {
            return;
        }
        for (SNDevice device : devices) {
            pendingDevices.put(device.getMac(), device);
            connectDevice(device);
        }

        startConnectThread();
    }

    public void setConnectInterval(long interval) {
        // Only values above 3000 are accepted. For example, 2000 is ignored and 3000 stays, while
        // 5000 replaces it.
        if (interval > 3000) {
            connectInterval = interval;
        }
        LogUtils.i(TAG, "-----setConnectTime-----" + connectInterval);
    }

    public final void startConnectThread() {
        LogUtils.d(TAG, "connectThread: Ble设备连接启动");
        if (pendingDevices == null || pendingDevices.size() == 0 || !connectAllowed) {
            return;
        }
        // A live, undisposed subscription means the loop is already running, so no second timer is
        // created.
        if (tickObservable != null && connectDisposable != null) {
            if (!connectDisposable.isDisposed()) {
                return;
            }
        }
        // Fires first after 1 ms and then every connectInterval milliseconds on the io scheduler.
        // observeOn(single) delivers every tick on one thread, so ticks never overlap.
        tickObservable = Observable.interval(1, connectInterval, TimeUnit.MILLISECONDS,
                Schedulers.io()).observeOn(Schedulers.single());

        connectDisposable = tickObservable.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                onConnectTick(aLong);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Thread.sleep(2000);
                connectAllowed = true;
                startConnectThread();
                LogUtils.i(TAG, "连接----connectThread---onError----------=" + throwable.toString());
            }
        }, new Action() {
            @Override
            public void run() {
                connectAllowed = true;
                LogUtils.i(TAG, "连接----connectThread-------------");
            }
        });
        // Closed after subscribing; the completion, error and stop paths reopen it.
        connectAllowed = false;
    }

    public final void onConnectTick(Long aLong) {
        // While paused the timer keeps firing, but each tick does nothing.
        if (paused) {
            return;
        }
        // With Bluetooth off, every pending device is reported as state 0 and its handler stopped.
        // The devices stay pending, so they are retried once Bluetooth is back on.
        if (!isBluetoothEnabled()) {
            try {
                BleManager.getInstance().disconnectAllDevice();
            } catch (Exception ex) {
            }
            for (String key : pendingDevices.keySet()) {
                SNDevice device = pendingDevices.get(key);
                SnDeviceReceiver.a(context, device, new BoothDeviceConnectState(0));
            }
            removeAllHandlers();
            LogUtils.d(TAG, "reConnect: bluetooth is close");
            return;
        }
        // LinkedHashMap.clone yields a shallow copy that keeps insertion order. Removing entries
        // below therefore never touches pendingDevices, and the first key matches the first
        // pending device.
        connectingDevices = Collections.synchronizedMap((HashMap) pendingDevices.clone());
        if (connectingDevices.size() == 0) {
            LogUtils.d(TAG, "");
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return;
        }
        if (needsConnectPermission() && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Lists every GATT connection on the phone, including ones this class did not open; only
        // addresses found in the snapshot count.
        List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        LogUtils.d(TAG, "reConnect----已经连接的ble设备数目为(包括非sdk连接)----" + devices.size());

        Map<String, BoothDeviceConnectState> deviceConnectStateMap = MulticriteriaSDKManager.stateHashMap;
        for (BluetoothDevice sd : devices) {
            SNDevice device = connectingDevices.get(sd.getAddress());
            connectingDevices.remove(sd.getAddress());
            BoothDeviceConnectState boothDeviceConnectState = deviceConnectStateMap.get(sd.getAddress());
            // State 2 is broadcast only when the SDK map does not already hold 2 for this address,
            // so a connected device is announced once rather than on every tick. Recording it in
            // stateHashMap suppresses the next repeat.
            if ((boothDeviceConnectState == null || boothDeviceConnectState.getmState() != 2) && device != null) {
                notifyStateChange(device, new BoothDeviceConnectState(2));
                BoothDeviceConnectState connectState = new BoothDeviceConnectState(2);
                MulticriteriaSDKManager.stateHashMap.put(sd.getAddress(), connectState);
            }
        }
        // What remains in connectingDevices are pending devices the system does not report as
        // connected; if none remain, the tick ends.
        if (connectingDevices.size() == 0) {
            return;
        }

        LogUtils.i(TAG, "reConnect-----是否开启扫描-----" + scanEnabled);
        // With scanning on, only devices seen in a scan since the last attempt are retried. With
        // scanning off, the first not-yet-connected pending device is retried directly.
        if (scanEnabled) {
            if (scanResults.size() > 0) {
                LogUtils.i(TAG, "" + connectingDevices.size() + scanResults.size());
                reconnectFromMap(scanResults);
            }
        } else {
            if (connectingDevices.size() > 0) {
                LogUtils.i(TAG, "" + connectingDevices.size());
                reconnectFromMap(connectingDevices);
            }
        }
    }


    /**
     * Handles one device per call, the first key of the map. That gives at most one reconnect
     * attempt per tick.
     */
    public final void reconnectFromMap(Map<String, SNDevice> deviceMap) {
        if (deviceMap.size() > 0) {
            Set<String> strings = deviceMap.keySet();
            String[] emptyArray = new String[0];
            String address = strings.toArray(emptyArray)[0];
            SNDevice snDevice = deviceMap.get(address);
            LogUtils.i(TAG, snDevice.getDeviceName() + "===" + address);
            if (snDevice != null) {
                LogUtils.i(TAG, snDevice.getDeviceName() + "===" + address);
                reconnectDevice(snDevice);
            }
            // In scan mode the address is dropped from scanResults, so it must be seen again
            // before the next attempt. Otherwise it is moved to the end of pendingDevices, giving
            // round-robin order: pending A, B, C becomes B, C, A after A is tried, so B comes
            // first on the next tick.
            if (scanEnabled) {
                scanResults.remove(address);
            } else {
                pendingDevices.remove(address);
                pendingDevices.put(address, snDevice);
            }
        }
    }


    public final void reconnectDevice(SNDevice device) {
        // Connectionless devices are skipped; their data arrives through getData instead.
        if (!"无需连接的低功耗蓝牙".equals(device.getSnBoothType().getDesc())) {
            DeviceCallback2 handler = findHandler(device);
            if (handler != null) {
                // A running scan is stopped before connecting, but only when this class uses
                // scanning; otherwise the scan is left alone.
                if (BleScanner.getInstance().isScanning()) {
                    LogUtils.d(TAG, "reconnectDevice----" + device.toSimpleString() + "");
                    if (scanEnabled) {
                        BleScanner.getInstance().stopScan();
                    }
                }
                handler.connectThenStart(device);
            } else {
                LogUtils.i(TAG, "reconnectDevice no adapter error..." + device.toSimpleString());
            }
        }
    }

    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
    }

    public final void parseData(SNDevice device, byte[] data) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            // The null first argument goes along with the raw advertisement bytes from getData.
            handler.parseNotification(null, data);
        } else {
            LogUtils.i(TAG, "parseData no adapter error... （" + device.getDesc() + "" + device.getMac() + "");
        }
    }

    /**
     * Handlers are keyed by MAC alone, so two SNDevice objects with the same MAC share one
     * handler.
     */
    public final DeviceCallback2 findHandler(SNDevice device) {
        return handlers.get(device.getMac());
    }

    public final void registerHandler(SNDevice device, DeviceCallback2 handler) {
        handlers.put(device.getMac(), handler);
    }

    public final void unregisterHandler(SNDevice device) {
        handlers.remove(device.getMac());
    }

    /**
     * Devices that are not pending are skipped. Each matched device is disconnected, then removed
     * from pendingDevices and from the handler map, so a later connectDevices builds a fresh
     * handler. When nothing is left pending, the timer is stopped.
     */
    public void disconnectDevices(List<SNDevice> devices) {
        for (SNDevice device : devices) {
            LogUtils.d(TAG, "disconnectDevice ------要移除的：" + device.toSimpleString());
            SNDevice device1 = pendingDevices.get(device.getMac());
            if (device1 != null) {
                LogUtils.d(TAG, "disconnectDevice ----已经移除：" + device1.toSimpleString());
                disconnectDevice(device1);
                pendingDevices.remove(device.getMac());
                unregisterHandler(device1);
            }
        }
        if (pendingDevices.size() == 0) {
            stopConnectThread();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Listeners are called in list order on the caller's thread.
     */
    public final void notifyDataReceived(SNDevice device, BleDataType dataType, Object dataItem) {
        for (DeviceCallback callback : callbacks) {
            callback.onDataReceived(device, dataType, dataItem);
        }
    }

    public final void notifyDeviceEvent(SNDevice device, DeviceEvent event) {
        for (DeviceCallback callback : callbacks) {
            callback.onDeviceEvent(device, event);
        }
    }

    public final void notifyStateChange(SNDevice device, BoothDeviceConnectState state) {
        for (DeviceCallback callback : callbacks) {
            callback.onDeviceStateChange(device, state);
        }
    }

    @Deprecated
    public void requestHistoryData(SNDevice device, boolean isUpload) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "getHistoryData ----------=" + device.toSimpleString());
            handler.onStateChanged(
                    isUpload);
        } else {
            LogUtils.i(TAG, "getHistoryData no adapter error...");
        }
    }

    /**
     * Forwards the command to the device's handler. An EasyBleException is logged and not
     * rethrown; a missing handler is only logged.
     */
    public void executeCommand(SNDevice device, Object command) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(BleDeviceManager.TAG, device.toSimpleString() + "");
            try {
                handler.onResult(command);
            } catch (EasyBleException e) {
                e.printStackTrace();
                LogUtils.d(BleDeviceManager.TAG, e.toString() + "");
            }
        } else {
            LogUtils.i(BleDeviceManager.TAG, "exeCmd no adapter error...");
        }
    }

    /**
     * Like the other forwarding methods, any exception from the handler is caught and logged, so
     * the caller never sees a failure.
     */
    public void setDeviceTime(SNDevice device, long time) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "setDeviceTime ----------=" + device.toSimpleString());
            try {
                handler.onElapsed(time);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "setDeviceTime: " + e.toString());
            }
        } else {
            LogUtils.i(TAG, "setDeviceTime no adapter error...");
        }
    }

    public void startUpgrade(SNDevice device, File fileName) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "startUpgrade ----------=" + device.toSimpleString());
            try {
                handler.onLogFile(fileName);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "startUpgrade: " + e.toString());
            }
        } else {
            LogUtils.i(TAG, "startUpgrade no adapter error...");
        }
    }

    public void stopUpgrade(SNDevice device) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "stopUpgrade ----------=" + device.toSimpleString());
            try {
                handler.onFinished();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "stopUpgrade: " + e.toString());
            }
        } else {
            LogUtils.i(TAG, "stopUpgrade no adapter error...");
        }
    }

    /**
     * Unlike setDeviceTime and the upgrade methods, this call has no try block, so an exception
     * from the handler reaches the caller.
     */
    public void getHistoryData(SNDevice device, String fileName) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "getHistoryData ----------=" + device.toSimpleString());
            handler.onMessage(fileName);
        } else {
            LogUtils.i(TAG, "getHistoryData no adapter error...");
        }
    }

    /**
     * Forwards param unchanged to the handler. Failures propagate because nothing here catches
     * them.
     */
    public void fetchHistoryData(SNDevice device, String param) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "getHistoryData ----------=" + device.toSimpleString());
            handler.fetchHistoryData(param);
        } else {
            LogUtils.i(TAG, "getHistoryData no adapter error...");
        }
    }

    public void startMeasuring(SNDevice device) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "startMeasuring ----------=" + device.toSimpleString());
            try {
                handler.onConnected();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "startMeasuring: " + e.toString());
            }
        } else {
            LogUtils.i(TAG, "startMeasuring no adapter error...");
        }
    }

    public void getVersionInfo(SNDevice device) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "getVersionInfo ----------=" + device.toSimpleString());
            try {
                handler.onReady();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "getVersionInfo: " + e.toString());
            }
        } else {
            LogUtils.i(TAG, "getVersionInfo no adapter error...");
        }
    }

    /**
     * Passes deviceName and startIndex on unchanged; no range check is made on startIndex.
     */
    public void requestHistoryRange(SNDevice device, String deviceName, int startIndex) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "getHistoryData ----------=" + device.toSimpleString());
            handler.onStatusCode(deviceName, startIndex);
        } else {
            LogUtils.i(TAG, "getHistoryData no adapter error...");
        }
    }

    /**
     * No exception handling, so handler errors reach the caller. With no registered handler the
     * call is only logged.
     */
    public void clearHistoryData(SNDevice device) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "clearHistoryData ----------=" + device.toSimpleString());
            handler.onPause();
        } else {
            LogUtils.i(TAG, "clearHistoryData no adapter error...");
        }
    }

    /**
     * Same lookup-and-forward pattern as clearHistoryData, with deviceName passed through
     * unchanged.
     */
    public void clearHistoryFor(SNDevice device, String deviceName) {
        DeviceCallback2 handler = findHandler(device);
        if (handler != null) {
            LogUtils.d(TAG, "clearHistoryData ----------=" + device.toSimpleString());
            handler.onWarning(deviceName);
        } else {
            LogUtils.i(TAG, "clearHistoryData no adapter error...");
        }
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        // API 17 and below take the static default adapter; API 18 and above read it from the
        // BLUETOOTH_SERVICE system service.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return BluetoothAdapter.getDefaultAdapter();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // 无蓝牙服务的设备上返回null，由调用方处理
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return null;
    }
}
