/*
 * Runs repeated device scans through a shared singleton. startScan subscribes to a 10 s interval
 * whose ticks are handled on the single scheduler; each tick decides whether to scan and in which
 * mode, logs and clears the previous results, and starts BleScanner. Found devices are stored by
 * address in scannedDevices, which isDeviceScanned reads, and every scanner callback is passed to
 * extraScanCallback and then to scanCallback. stopScan ends both the scanner and the ticks so that
 * startScan can run again.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.ScanCallBack;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.ble.core.BleScanner;
import app.ble.core.adapter.AdapterChecker;
import app.ble.core.service.ServiceChecker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ScanManager {
    /**
     * Maps address to name for the current round; it is cleared at the start of each tick, so
     * isDeviceScanned only sees devices found since then.
     */
    public final HashMap<String, String> scannedDevices = new HashMap<>();
    /**
     * True when no tick subscription runs; startScan sets it false, and the error, completion and
     * stopScan paths set it back.
     */
    public boolean idle = true;
    public Observable<Long> tickObservable;
    public Disposable tickSubscription;
    /**
     * Receives each callback before scanCallback; no method here assigns it.
     */
    public ScanCallBack extraScanCallback;
    public ScanCallBack scanCallback;
    /**
     * While true, ticks still arrive but onScanTick returns without scanning.
     */
    public boolean paused;

    public static class InstanceHolder {
        public static ScanManager instance;

        public static ScanManager getInstance() {
            return instance;
        }

        public static ScanManager setInstance(ScanManager instance) {
            InstanceHolder.instance = instance;
            return instance;
        }
    }

    /**
     * Created on the first call and kept in InstanceHolder; later calls return that same object
     * unless setInstance replaces it.
     */
    public static ScanManager getInstance() {
        if (InstanceHolder.getInstance() == null) {
            InstanceHolder.setInstance(new ScanManager());
        }
        return InstanceHolder.getInstance();
    }


    public void setCallback(ScanCallBack scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void onScanTick(long tick) {
        if (this.paused) {
            return;
        }
        boolean ready = AdapterChecker.getInstance().isReady() && ServiceChecker.getInstance().isReady();
        // When isConnectingEmpty is true and both adapter and service checkers are ready, the tick
        // does nothing.
        if (BleDeviceManager.getInstance().isConnectingEmpty() && ready) {
            return;
        }
        boolean useClassic = false;
        // If ready, BLE is used. If not ready, classic is used, except that when connections are
        // pending every third tick uses BLE: not ready, pending, tick 4 gives classic, tick 6
        // gives BLE.
        if ((BleDeviceManager.getInstance().isConnectingEmpty() || tick % 3 != 0) && !ready) {
            useClassic = true;
        }
        StringBuilder sb = new StringBuilder();
        // Builds a log line of the previous round's results before they are cleared.
        Iterator<String> it = scannedDevices.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            sb.append(" {").append(key).append("：").append(scannedDevices.get(key)).append("}, ");
        }
        LogUtils.i("ScanningForConnectManager", "扫描开始，扫描模式：" + (useClassic ? "经典蓝牙" : "Ble") + "上次扫描结果：" + sb);
        scannedDevices.clear();
        // The first boolean is true when BLE mode was chosen and false for classic.
        BleScanner.getInstance().scan(MulticriteriaSDKManager.getApplication(), !useClassic, "", 50, "", new ScanCallBack() {
            @Override
            public void complete() {
                ScanCallBack scanCallBack = extraScanCallback;
                if (scanCallBack != null) {
                    scanCallBack.complete();
                }
                ScanCallBack scanCallBack2 = scanCallback;
                if (scanCallBack2 != null) {
                    scanCallBack2.complete();
                }
            }

            @Override
            public void getData(BluetoothDevice device, byte[] scanRecord) {
                ScanCallBack scanCallBack = extraScanCallback;
                if (scanCallBack != null) {
                    scanCallBack.getData(device, scanRecord);
                }
                ScanCallBack scanCallBack2 = scanCallback;
                if (scanCallBack2 != null) {
                    scanCallBack2.getData(device, scanRecord);
                }
            }

            @Override
            public void getScanResult(BluetoothDevice bluetoothDevice) {
                // Results without an address are dropped before they are stored or passed on; a
                // repeated address only overwrites its stored name.
                if (bluetoothDevice == null || TextUtils.isEmpty(bluetoothDevice.getAddress())) {
                    return;
                }
                scannedDevices.put(bluetoothDevice.getAddress(), bluetoothDevice.getName());
                ScanCallBack scanCallBack = extraScanCallback;
                if (scanCallBack != null) {
                    scanCallBack.getScanResult(bluetoothDevice);
                }
                ScanCallBack scanCallBack2 = scanCallback;
                if (scanCallBack2 != null) {
                    scanCallBack2.getScanResult(bluetoothDevice);
                }
            }
        });
    }


    public void startScan() {
        if (!idle) {
            return;
        }

        if (this.tickObservable != null && this.tickSubscription != null && !this.tickSubscription.isDisposed()) {
            return;
        }
        // First tick after 1 ms, then every 10 s; ticks count 0, 1, 2 and so on, and onScanTick
        // uses that count for its every-third-tick rule.
        tickObservable = Observable
                .interval(1, 10000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(Schedulers.single());
        tickSubscription = tickObservable.subscribe(
                this::onScanTick,
                throwable -> {
                    idle = true;
                    Thread.sleep(2000);
                    startScan();
                },
                () -> idle = true
        );
        idle = false;
    }

    /**
     * Every step checks its state first, so a call with nothing running is harmless; resetting
     * idle and both fields lets a later startScan subscribe again.
     */
    public void stopScan() {
        if (BleScanner.getInstance().isScanning()) {
            BleScanner.getInstance().stopScan();
        }
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
        idle = true;
        tickObservable = null;
        tickSubscription = null;
    }

    /**
     * Matches the exact address string the scanner reported, and only within the current round.
     */
    public boolean isDeviceScanned(String mac) {
        return scannedDevices.containsKey(mac);
    }
}
