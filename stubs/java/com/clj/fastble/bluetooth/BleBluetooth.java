// Stand-in for FastBLE's com.clj.fastble.bluetooth.BleBluetooth (library not served): one GATT
// connection over android.bluetooth, handing its events to the FastBLE-style callbacks the
// project registers. Events are delivered on the main thread.
package com.clj.fastble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleBluetooth {
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BleDevice bleDevice;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private final Map<String, BleIndicateCallback> indicateCallbacks = new HashMap<>();
    private final Map<String, ArrayDeque<SplitWriter>> writers = new HashMap<>();
    private BleGattCallback gattCallback;
    private BleMtuChangedCallback mtuCallback;
    private BluetoothGatt gatt;
    private boolean connected;
    private boolean activeDisconnect;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * No connect timeout or retry is set up, unlike the library, which reports onConnectFail once
     * its connect timeout passes; here a connection the stack never answers stays pending.
     */
    public synchronized BluetoothGatt connect(BleDevice device, boolean autoConnect, BleGattCallback callback) {
        this.gattCallback = callback;
        this.activeDisconnect = false;
        if (callback != null) {
            callback.onStartConnect();
        }
        Context context = BleManager.getInstance().getContext();
        gatt = device.getDevice().connectGatt(context, autoConnect, coreCallback);
        if (gatt == null && callback != null) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT, "connectGatt returned null"));
        }
        return gatt;
    }

    public synchronized void disconnect() {
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Pending posted events and the connect and MTU callbacks are kept, unlike the library, whose
     * destroy also refreshes the device cache, drops its handler's pending messages and removes
     * its callbacks.
     */
    public synchronized void destroy() {
        connected = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        notifyCallbacks.clear();
        indicateCallbacks.clear();
        writers.clear();
    }

    BluetoothGattCharacteristic characteristic(String service, String uuid) {
        if (gatt == null) {
            return null;
        }
        BluetoothGattService s = gatt.getService(UUID.fromString(service));
        return s == null ? null : s.getCharacteristic(UUID.fromString(uuid));
    }

    public void enableNotify(String service, String uuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic c = characteristic(service, uuid);
        if (c == null || !subscribe(c, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        notifyCallbacks.put(uuid.toLowerCase(), callback);
    }

    public void enableIndicate(String service, String uuid, BleIndicateCallback callback) {
        BluetoothGattCharacteristic c = characteristic(service, uuid);
        if (c == null || !subscribe(c, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support indicate!"));
            return;
        }
        indicateCallbacks.put(uuid.toLowerCase(), callback);
    }

    private boolean subscribe(BluetoothGattCharacteristic c, byte[] value) {
        if (!gatt.setCharacteristicNotification(c, true)) {
            return false;
        }
        BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
        // A characteristic without the configuration descriptor counts as subscribed, unlike the
        // library, which reports onNotifyFailure or onIndicateFailure when that descriptor is
        // missing.
        if (d == null) {
            // No configuration descriptor: the subscription is already in force.
            main.post(() -> subscribed(c.getUuid()));
            return true;
        }
        d.setValue(value);
        return gatt.writeDescriptor(d);
    }

    private void subscribed(UUID uuid) {
        String key = uuid.toString().toLowerCase();
        BleNotifyCallback n = notifyCallbacks.get(key);
        if (n != null) {
            n.onNotifySuccess();
        }
        BleIndicateCallback i = indicateCallbacks.get(key);
        if (i != null) {
            i.onIndicateSuccess();
        }
    }

    /**
     * Writes to one characteristic run one after another: a writer starts when those before it
     * finish. The queue is held under this object's lock, as writes start on any thread (a reply's)
     * and finish on the main thread.
     */
    synchronized void startWrite(SplitWriter writer, String uuid) {
        String key = uuid.toLowerCase();
        ArrayDeque<SplitWriter> queue = writers.get(key);
        if (queue == null) {
            queue = new ArrayDeque<>();
            writers.put(key, queue);
        }
        queue.add(writer);
        if (queue.size() == 1) {
            writer.writeNext();
        }
    }

    boolean writePacket(String service, String uuid, byte[] data) {
        BluetoothGattCharacteristic c = characteristic(service, uuid);
        if (c == null) {
            return false;
        }
        c.setValue(data);
        return gatt.writeCharacteristic(c);
    }

    public void setMtu(int mtu, BleMtuChangedCallback callback) {
        this.mtuCallback = callback;
        if (gatt == null || !gatt.requestMtu(mtu)) {
            this.mtuCallback = null;
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt requestMtu fail"));
        }
    }

    private final BluetoothGattCallback coreCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                gatt = g;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Discovery starts at once, unlike the library, which waits a short delay
                    // after the connection before discovering services.
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The GATT is neither closed nor cleared on disconnect, unlike the library,
                    // which closes it before reporting; a later BleManager.connect makes a new
                    // BleBluetooth and opens a new GATT through connectGatt.
                    boolean wasConnected = connected;
                    connected = false;
                    BleManager.getInstance().getMultipleBluetoothController().removeBleBluetooth(BleBluetooth.this);
                    if (gattCallback == null) {
                        return;
                    }
                    if (wasConnected) {
                        gattCallback.onDisConnected(activeDisconnect, bleDevice, g, status);
                    } else {
                        gattCallback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "connect fail, gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    BleManager.getInstance().getMultipleBluetoothController().addBleBluetooth(BleBluetooth.this);
                    if (gattCallback != null) {
                        gattCallback.onConnectSuccess(bleDevice, g, status);
                    }
                } else if (gattCallback != null) {
                    gattCallback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "discover services fail, gatt status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            String key = c.getUuid().toString().toLowerCase();
            main.post(() -> {
                BleNotifyCallback n = notifyCallbacks.get(key);
                if (n != null) {
                    n.onCharacteristicChanged(value);
                }
                BleIndicateCallback i = indicateCallbacks.get(key);
                if (i != null) {
                    i.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            UUID uuid = d.getCharacteristic().getUuid();
            String key = uuid.toString().toLowerCase();
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    subscribed(uuid);
                    return;
                }
                BleException e = new BleException(BleException.ERROR_CODE_GATT, "gatt writeDescriptor fail, status " + status);
                BleNotifyCallback n = notifyCallbacks.remove(key);
                if (n != null) {
                    n.onNotifyFailure(e);
                }
                BleIndicateCallback i = indicateCallbacks.remove(key);
                if (i != null) {
                    i.onIndicateFailure(e);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            String key = c.getUuid().toString().toLowerCase();
            main.post(() -> {
                SplitWriter w;
                synchronized (BleBluetooth.this) {
                    ArrayDeque<SplitWriter> queue = writers.get(key);
                    w = queue == null ? null : queue.peek();
                }
                if (w != null) {
                    w.onPacketWritten(status == BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                BleMtuChangedCallback cb = mtuCallback;
                mtuCallback = null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onMtuChanged(mtu);
                } else {
                    cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt setMtu fail, status " + status));
                }
            });
        }
    };

    void post(Runnable r, long delayMs) {
        main.postDelayed(r, delayMs);
    }

    synchronized void finishWrite(String uuid, SplitWriter writer) {
        ArrayDeque<SplitWriter> queue = writers.get(uuid.toLowerCase());
        if (queue == null || queue.peek() != writer) {
            return;
        }
        queue.poll();
        SplitWriter next = queue.peek();
        if (next != null) {
            next.writeNext();
        }
    }
}
