// Stand-in for FastBLE's com.clj.fastble.BleManager (library not served): connects, subscribes,
// writes and sets the MTU over android.bluetooth for the members the project calls.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.bluetooth.MultipleBluetoothController;
import com.clj.fastble.bluetooth.SplitWriter;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BluetoothAdapter adapter;
    private final MultipleBluetoothController controller = new MultipleBluetoothController();
    private int splitWriteNum = DEFAULT_WRITE_DATA_SPLIT_COUNT;
    private boolean log;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (context == null && app != null) {
            context = app;
            BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
        }
    }

    public Context getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    public MultipleBluetoothController getMultipleBluetoothController() {
        return controller;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            this.splitWriteNum = num;
        }
        return this;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable or invalid mac!"));
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        return connect(new BleDevice(device), callback);
    }

    /**
     * Neither a null callback nor a device without a BluetoothDevice is checked, unlike the
     * library, which throws IllegalArgumentException for the first and reports onConnectFail for
     * the second; here, with Bluetooth on, a null callback connects with no events, and a missing
     * device fails with NullPointerException.
     */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (adapter == null || !adapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        return new BleBluetooth(bleDevice).connect(bleDevice, false, callback);
    }

    public boolean isConnected(BleDevice bleDevice) {
        BleBluetooth b = controller.getBleBluetooth(bleDevice);
        return b != null && b.isConnected();
    }

    public void disconnect(BleDevice bleDevice) {
        controller.disconnect(bleDevice);
    }

    public void disconnectAllDevice() {
        controller.disconnectAllDevice();
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BleBluetooth b = controller.getBleBluetooth(bleDevice);
        if (b == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else {
            b.enableNotify(uuidService, uuidNotify, callback);
        }
    }

    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, BleIndicateCallback callback) {
        BleBluetooth b = controller.getBleBluetooth(bleDevice);
        if (b == null) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else {
            b.enableIndicate(uuidService, uuidIndicate, callback);
        }
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, true, 0L, callback);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "data is Null!"));
            return;
        }
        BleBluetooth b = controller.getBleBluetooth(bleDevice);
        if (b == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        int saved = splitWriteNum;
        if (!split) {
            // One packet holding the whole value.
            splitWriteNum = Math.max(data.length, 1);
        }
        try {
            new SplitWriter().splitWrite(b, uuidService, uuidWrite, data, sendNextWhenLastSuccess, intervalBetweenTwoPackage, callback);
        } finally {
            splitWriteNum = saved;
        }
    }

    /**
     * The MTU range is not checked, unlike the library, which reports onSetMTUFailure for values
     * above 512 or below 23 before asking the device.
     */
    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth b = controller.getBleBluetooth(bleDevice);
        if (b == null) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else {
            b.setMtu(mtu, callback);
        }
    }
}
