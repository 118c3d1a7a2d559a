/*
 * Runs one Bluetooth scan at a time through a single shared instance, either a BLE scan or classic
 * discovery, and passes each device that accept lets through to the caller's ScanCallBack. scan
 * stops any running scan, keeps the application context and callback, starts the chosen mode and
 * posts stopTask to end it after the given seconds. Each running scan ends in stopScan, which
 * cancels the timer, stops the BLE callback or discovery, clears the callback and sends
 * complete().
 */
package app.ble.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dortano.multicriteriasdk.ScanCallBack;

/**
 * One scan at a time, over BLE (BluetoothLeScanner) or classic discovery. Each device found is
 * passed on with its advertising record (BLE only), then complete() when the scan ends. A name or
 * mac filter, when not empty, passes only the devices whose name starts with it or whose address
 * equals it.
 */
@SuppressLint("MissingPermission")
public class BleScanner {
    private static final BleScanner INSTANCE = new BleScanner();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ScanCallBack callBack;
    private ScanCallback leCallback;
    private BroadcastReceiver discoveryReceiver;
    private boolean scanning;

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * @param ble        BLE scan when true, classic discovery when false
     * @param nameFilter device name prefix, or empty for any
     * @param seconds    how long the scan runs
     * @param macFilter  device address, or empty for any
     */
    public synchronized void scan(Context context, boolean ble, final String nameFilter, int seconds,
                                  final String macFilter, ScanCallBack callBack) {
        // Ends a scan still running, so its callback gets complete() before this one takes over.
        stopScan();
        BluetoothAdapter adapter = adapter(context);
        // With no adapter, or Bluetooth off, the caller gets complete() at once and no scan state
        // is set.
        if (adapter == null || !adapter.isEnabled()) {
            callBack.complete();
            return;
        }
        // The application context is kept for stopScan, which uses it to find the adapter and
        // unregister the receiver.
        this.context = context.getApplicationContext();
        this.callBack = callBack;
        scanning = true;
        if (ble) {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            leCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BluetoothDevice device = result.getDevice();
                    if (accept(device, nameFilter, macFilter)) {
                        byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                        deliver(device, record);
                    }
                }
            };
            scanner.startScan(leCallback);
        } else {
            discoveryReceiver = new BroadcastReceiver() {
                // A DISCOVERY_FINISHED that arrives before this receiver has seen discovery start
                // is ignored, so it cannot end the scan early.
                private boolean started;

                @Override
                public void onReceive(Context c, Intent intent) {
                    if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(intent.getAction())) {
                        started = true;
                    } else if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (accept(device, nameFilter, macFilter)) {
                            deliver(device, null);
                        }
                    } else if (started && BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                        stopScan();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            this.context.registerReceiver(discoveryReceiver, filter);
            adapter.startDiscovery();
        }
        // The stop runs on the main thread; seconds below 1 are raised to 1, e.g. 0 gives 1000 ms
        // and 10 gives 10000 ms.
        main.postDelayed(stopTask, Math.max(seconds, 1) * 1000L);
    }

    /**
     * One Runnable instance, so removeCallbacks in stopScan can cancel the pending timeout.
     */
    private final Runnable stopTask = this::stopScan;

    /**
     * A device passes when the mac filter is empty or equals its address ignoring case, and the
     * name filter is empty or a prefix of its name. The prefix test is case-sensitive, e.g. filter
     * "BP" accepts "BP-806" but not "bp-806", and a device with no name fails any non-empty name
     * filter.
     */
    static boolean accept(BluetoothDevice device, String nameFilter, String macFilter) {
        if (device == null) {
            return false;
        }
        if (!TextUtils.isEmpty(macFilter) && !macFilter.equalsIgnoreCase(device.getAddress())) {
            return false;
        }
        return TextUtils.isEmpty(nameFilter) || (device.getName() != null && device.getName().startsWith(nameFilter));
    }

    private void deliver(final BluetoothDevice device, final byte[] record) {
        // The callback is read once into a local, since stopScan may null the field meanwhile;
        // results arriving after a stop are dropped.
        final ScanCallBack cb = callBack;
        if (cb == null) {
            return;
        }
        cb.getScanResult(device);
        if (record != null) {
            cb.getData(device, record);
        }
    }

    /**
     * With no scan running this only cancels the timer and returns, so complete() is not sent a
     * second time.
     */
    public synchronized void stopScan() {
        main.removeCallbacks(stopTask);
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothAdapter adapter = adapter(context);
        if (leCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(leCallback);
        }
        leCallback = null;
        if (discoveryReceiver != null) {
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
            context.unregisterReceiver(discoveryReceiver);
            discoveryReceiver = null;
        }
        // The field is cleared before complete() runs, so a new scan started from inside
        // complete() keeps its own callback.
        ScanCallBack cb = callBack;
        callBack = null;
        if (cb != null) {
            cb.complete();
        }
    }

    static BluetoothAdapter adapter(Context context) {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
