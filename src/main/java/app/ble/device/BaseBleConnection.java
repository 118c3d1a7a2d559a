/*
 * Base for one FastBle device driver. Each instance is itself the GATT callback given to
 * BleManager.connect; on success it stores the gatt and device, checks the services for the
 * 0000FEE7 prefix, reports state 2 and, after 500 ms, subscribes to the notify and indicate
 * characteristics. Incoming bytes go through the subclass's parseNotification and, when the result
 * is not null, on to the manager's DeviceCallback through dispatchData. The connecting flag blocks
 * overlapping connects: setupConnection sets it, and the failure, disconnect, stop and
 * subscription-failure paths clear it, mostly after a delay on RxJava's single scheduler.
 */
package app.ble.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.blebooth.BleDataType;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import app.ble.core.util.HexUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.UUID;

/**
 * The connect-fail, connect-success and disconnect events for the device passed to BleManager in
 * setupConnection arrive in the overrides below, because the instance passes itself as the
 * callback.
 */
public abstract class BaseBleConnection extends BleGattCallback implements DeviceCallback2<DeviceDetectionData> {
    /**
     * Log tag used by every log call here, including those inside the anonymous callbacks.
     */
    public final String tag = "d";
    /**
     * Null until onConnectSuccess stores it; the notify, indicate, write and disconnect calls hand
     * it to BleManager as it is.
     */
    public BleDevice bleDevice;
    /**
     * Cached callback; getListener refreshes it from the factory on every dispatch, so a callback
     * set on the manager later is still picked up.
     */
    public DeviceCallback listener;
    public SNDevice device;
    /**
     * Last connected GATT; setupConnection closes it before a new connect, and the subscription
     * failure handlers disconnect and then close it.
     */
    public BluetoothGatt gatt;
    public BleDeviceManager factory;
    /** The same manager, under the name some drivers use. */
    public BleDeviceManager manager;
    /**
     * Starts at 0; updateConnectState records only the states 0 and 2 here.
     */
    public BoothDeviceConnectState connectState = new BoothDeviceConnectState(0);
    /**
     * True from setupConnection until a failure, disconnect or stop path clears it;
     * connectThenStart refuses to start while it is set.
     */
    public boolean connecting = false;
    /**
     * Filled with the first service UUID by startNotify or startIndicate; the write methods send
     * to this service, so they depend on one of those having run first.
     */
    public String serviceUuid = "";
    /**
     * Cleared in onConnectSuccess when any service UUID starts with 0000FEE7; while it stays true
     * for a device of type 30, the machine code is set to 2000.
     */
    public boolean legacyProtocol = true;

    /**
     * Both factory and manager point at the same object; with a null factory the listener stays
     * null and getListener also returns null.
     */
    public BaseBleConnection(BleDeviceManager factory) {
        this.factory = factory;
        this.manager = factory;
        if (factory != null) {
            this.listener = factory.getDeviceCallback();
        }
    }

    /**
     * Default returns null; nothing in this class calls it, since incoming data goes through
     * parseNotification.
     */
    public DeviceDetectionData parseData(byte[] data, byte[] mData) {
        return null;
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException bleException) {
        LogUtils.i(this.tag, "onConnectFail: 连接Ble设备：（" + this.device.getDeviceName() + "：" + this.device.getMac() + "）" + bleException.getDescription());
        // Clears connecting only after a 2 s sleep on the single scheduler, so a connectThenStart
        // in that window is still refused; the sleep also holds up other work queued on that
        // shared thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                Thread.sleep(2000L);
                BaseBleConnection.this.connecting = false;
            }
        }).subscribeOn(Schedulers.single()).subscribe();
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
        this.gatt = bluetoothGatt;
        LogUtils.i(this.tag, "onConnectSuccess Ble设备（" + this.device.getDeviceName() + "----" + bleDevice.getName() + "：" + bleDevice.getMac() + "）连接成功");
        this.bleDevice = bleDevice;
        // Every service is checked; one matching UUID is enough to clear the flag, and the loop
        // does not stop early.
        for (BluetoothGattService bluetoothGattService : bluetoothGatt.getServices()) {
            if (bluetoothGattService.getUuid().toString().toUpperCase().startsWith("0000FEE7")) {
                this.legacyProtocol = false;
            }
        }
        if (this.legacyProtocol && 30 == this.device.getType()) {
            this.device.setMachineCode("2000");
        }
        // Reported before subscribing, so the listener sees state 2 even if the later notify or
        // indicate subscription fails.
        updateConnectState(this.device, new BoothDeviceConnectState(2));
        // After a 500 ms pause on the single scheduler, notify is requested before indicate; each
        // returns at once if its UUID arrays are null or empty.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                Thread.sleep(500L);
                BaseBleConnection.this.startNotify();
                BaseBleConnection.this.startIndicate();
            }
        }).subscribeOn(Schedulers.single()).subscribe();
    }

    public void setDevice(SNDevice deviceBrand) {
        this.device = deviceBrand;
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
        LogUtils.i(this.tag, "onDisConnected Ble设备（" + this.device.getDeviceName() + "----" + bleDevice.getName() + "：" + bleDevice.getMac() + "）断开连接");
        // If the recorded state is already 0, updateConnectState skips this report.
        updateConnectState(this.device, new BoothDeviceConnectState(0));
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                Thread.sleep(2000L);
                BaseBleConnection.this.connecting = false;
            }
        }).subscribeOn(Schedulers.single()).subscribe();
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void connectThenStart(SNDevice deviceBrand) {
        LogUtils.i(this.tag, "connectThenStart: ");
        // A call while a connect is pending, or within the 2 s delay after a failure or
        // disconnect, is ignored and does not replace the device.
        if (this.connecting) {
            LogUtils.i(this.tag, "connectThenStart: 连接未断开");
            return;
        }
        setDevice(deviceBrand);
        connect();
    }

    @Override
    public void stop() {
        // Clears connecting at once instead of waiting for the delayed reset in onDisConnected, so
        // connectThenStart can run right afterwards.
        disconnect();
        this.connecting = false;
    }

    @Override
    public void disconnect() {
        LogUtils.d(this.tag, "disconnect: ");
        try {
            // Any exception from the library call is swallowed here.
            BleManager.getInstance().disconnect(this.bleDevice);
        } catch (Exception unused) {
        }
    }

    /**
     * Hook run 1 s after each successful notify or indicate subscription, so a driver that has
     * both UUIDs gets it twice.
     */
    public void onIndicateDone() {
    }

    // Frame: "534E" header, length, machine code, command and data, then the low byte of the byte sum as checksum
    public String buildPacket(String machineCode, String command, String data) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("534E");
        // The appended 00 makes the length count one byte more than machine code, command and
        // data; for example machine code 2000, command 01 and empty data give 2 + 1 + 0 + 1 = 4.
        String lengthHex = HexUtils.intToHex(HexUtils.hexToBytes(machineCode + command + data + "00").length);
        stringBuffer.append(lengthHex);
        stringBuffer.append(machineCode);
        stringBuffer.append(command);
        stringBuffer.append(data);
        int checksum = 0;
        // The checksum covers length through data but not the 534E header; Java bytes are signed,
        // so a byte such as 0x90 adds -112 and the sum can go negative.
        for (byte b : HexUtils.hexToBytes(lengthHex + machineCode + command + data)) {
            checksum += b;
        }
        String checksumHex = HexUtils.intToHex(checksum);
        // Only the last two hex digits are kept, e.g. a sum of 0x1A3 gives A3; a shorter result is
        // appended as intToHex returns it.
        if (checksumHex.length() > 2) {
            stringBuffer.append(checksumHex.substring(checksumHex.length() - 2));
        } else {
            stringBuffer.append(checksumHex);
        }
        // Upper-casing also covers the caller's machine code, command and data, whatever case they
        // were passed in.
        return stringBuffer.toString().toUpperCase();
    }

    public void startNotify() {
        LogUtils.d(this.tag, "enableNotification: ");
        // Only the first entry of each array is used; any further UUIDs are ignored.
        UUID[] notifyUuids = getNotifyUuids();
        UUID[] serviceUuids = getServiceUuids();
        if (notifyUuids == null || notifyUuids.length == 0 || serviceUuids == null || serviceUuids.length == 0) {
            return;
        }
        // Overwrites serviceUuid; startIndicate later sets it again from the first entry of
        // getServiceUuids.
        this.serviceUuid = serviceUuids[0].toString();
        BleManager.getInstance().notify(this.bleDevice, this.serviceUuid, notifyUuids[0].toString(), new BleNotifyCallback() {
            public void onNotifyFailure(BleException bleException) {
                LogUtils.i(BaseBleConnection.this.tag, "onNotifyFailure ：设备连接错误（" + BaseBleConnection.this.device.getDeviceName() + "）  exception：" + bleException.toString());
                // Cleanup runs only when a gatt exists: disconnect now, then close after 1 s and
                // clear connecting. On Android 12 and later each step is skipped without
                // BLUETOOTH_CONNECT, yet connecting is still cleared.
                if (BaseBleConnection.this.gatt != null) {
                    if (BaseBleConnection.this.isAndroid12Plus()) {
                        if (ActivityCompat.checkSelfPermission(BaseBleConnection.this.factory.getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                            BaseBleConnection.this.gatt.disconnect();
                        }
                    } else {
                        BaseBleConnection.this.gatt.disconnect();
                    }
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                            Thread.sleep(1000L);
                            if (BaseBleConnection.this.isAndroid12Plus()) {
                                if (ActivityCompat.checkSelfPermission(BaseBleConnection.this.factory.getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                                    BaseBleConnection.this.gatt.close();
                                }
                            } else {
                                BaseBleConnection.this.gatt.close();
                            }
                            BaseBleConnection.this.connecting = false;
                        }
                    }).subscribeOn(Schedulers.single()).subscribe();
                }
            }

            public void onNotifySuccess() {
                LogUtils.i(BaseBleConnection.this.tag, "onNotifySuccess ：通知成功（" + BaseBleConnection.this.device.getDeviceName() + "）");
                // onIndicateDone is called from here too, 1 s after success, on the single
                // scheduler thread.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                        Thread.sleep(1000L);
                        BaseBleConnection.this.onIndicateDone();
                    }
                }).subscribeOn(Schedulers.single()).subscribe();
            }

            public void onCharacteristicChanged(byte[] data) {
                LogUtils.i(BaseBleConnection.this.tag, "Notify ：收到来自设备（" + BaseBleConnection.this.device.getDeviceName() + "----" + BaseBleConnection.this.bleDevice.getName() + " ：" + BaseBleConnection.this.bleDevice.getMac() + "）的消息 ：" + HexUtils.bytesToHex(data));
                // isDataBlocked only gates this log line; the bytes are parsed and dispatched
                // below either way.
                if (BaseBleConnection.this.bleDevice != null && !BaseBleConnection.this.isDataBlocked()) {
                    LogUtils.i(BaseBleConnection.this.tag, "Notify ：收到来自设备（" + BaseBleConnection.this.device.getDeviceName() + "----" + BaseBleConnection.this.bleDevice.getName() + " ：" + BaseBleConnection.this.bleDevice.getMac() + "）的消息 ：" + HexUtils.bytesToHex(data));
                }
                // parseNotification receives a null UUID; dispatchData drops a null result, so
                // returning null sends nothing to the listener.
                BaseBleConnection.this.dispatchData(BaseBleConnection.this.device, new BleDataType(1), BaseBleConnection.this.parseNotification(null, data));
            }
        });
    }

    /**
     * Subclass hook; returning true suppresses the per-message log lines but not the dispatch of
     * the data.
     */
    public boolean isDataBlocked() {
        return false;
    }

    /**
     * Mirrors startNotify for the first indicate characteristic, with the same failure cleanup and
     * the same delayed onIndicateDone on success.
     */
    public void startIndicate() {
        UUID[] indicateUuids = getIndicateUuids();
        UUID[] serviceUuids = getServiceUuids();
        if (indicateUuids == null || indicateUuids.length == 0 || serviceUuids == null || serviceUuids.length == 0) {
            return;
        }
        this.serviceUuid = serviceUuids[0].toString();
        BleManager.getInstance().indicate(this.bleDevice, this.serviceUuid, indicateUuids[0].toString(), new BleIndicateCallback() {
            public void onIndicateFailure(BleException bleException) {
                LogUtils.i(BaseBleConnection.this.tag, "onIndicateFailure ：（" + BaseBleConnection.this.device.getDeviceName() + "）");
                if (BaseBleConnection.this.gatt != null) {
                    if (BaseBleConnection.this.isAndroid12Plus()) {
                        if (ActivityCompat.checkSelfPermission(BaseBleConnection.this.factory.getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                            BaseBleConnection.this.gatt.disconnect();
                        }
                    } else {
                        BaseBleConnection.this.gatt.disconnect();
                    }
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                            Thread.sleep(1000L);
                            if (BaseBleConnection.this.isAndroid12Plus()) {
                                if (ActivityCompat.checkSelfPermission(BaseBleConnection.this.factory.getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                                    BaseBleConnection.this.gatt.close();
                                }
                            } else {
                                BaseBleConnection.this.gatt.close();
                            }
                            BaseBleConnection.this.connecting = false;
                        }
                    }).subscribeOn(Schedulers.single()).subscribe();
                }
            }

            public void onIndicateSuccess() {
                LogUtils.i(BaseBleConnection.this.tag, "onIndicateSuccess ：（" + BaseBleConnection.this.device.getDeviceName() + "）");
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                        Thread.sleep(1000L);
                        BaseBleConnection.this.onIndicateDone();
                    }
                }).subscribeOn(Schedulers.single()).subscribe();
            }

            public void onCharacteristicChanged(byte[] data) {
                if (!BaseBleConnection.this.isDataBlocked()) {
                    LogUtils.i(BaseBleConnection.this.tag, "Indicate ：收到来自设备（" + BaseBleConnection.this.device.getDeviceName() + "----" + BaseBleConnection.this.bleDevice.getName() + " ：" + BaseBleConnection.this.bleDevice.getMac() + "）的消息 ：" + HexUtils.bytesToHex(data));
                }
                // Indicated data takes the same path as notified data and is tagged with the same
                // BleDataType(1).
                BaseBleConnection.this.dispatchData(BaseBleConnection.this.device, new BleDataType(1), BaseBleConnection.this.parseNotification(null, data));
            }
        });
    }

    /**
     * Writes to serviceUuid without reporting back; success is ignored, and failures or thrown
     * exceptions are only logged.
     */
    public void writeData(UUID uuid, byte[] data) {
        try {
            BleManager.getInstance().write(this.bleDevice, this.serviceUuid, uuid.toString(), data, new BleWriteCallback() {
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                }

                public void onWriteFailure(BleException bleException) {
                    LogUtils.d(BaseBleConnection.this.tag, "onWriteFailure: " + bleException.toString());
                }
            });
        } catch (Exception e) {
            LogUtils.d(this.tag, "writeCharacteristic: " + e.getMessage());
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onLogFile(File file) {
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    @Deprecated
    public void onStateChanged(boolean z) {
    }

    @Override
    public void onWarning(String str) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onElapsed(long time) {
    }

    @Override
    public void onStatusCode(String str, int i2) {
    }

    /**
     * API level 31 is Android 12, from which BLUETOOTH_CONNECT must be granted before calling
     * disconnect or close on the gatt.
     */
    public final boolean isAndroid12Plus() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * Requests a 512-byte MTU; both result callbacks are empty, so the outcome is not reported
     * anywhere.
     */
    public void requestMtu() {
        BleManager.getInstance().setMtu(this.bleDevice, 512, new BleMtuChangedCallback() {
            public void onSetMTUFailure(BleException bleException) {
            }

            public void onMtuChanged(int mtu) {
            }
        });
    }

    /**
     * Re-reads the factory's callback on every call and caches it in listener; with no factory it
     * returns null and leaves listener as it was.
     */
    public final DeviceCallback getListener() {
        BleDeviceManager connectionFactory = this.factory;
        if (connectionFactory == null) {
            return null;
        }
        DeviceCallback deviceCallback = connectionFactory.getDeviceCallback();
        this.listener = deviceCallback;
        return deviceCallback;
    }

    public final void connect() {
        setupConnection();
    }

    /**
     * Equal states are not reported again. The new state is stored only when a listener exists and
     * it is 0 or 2, so with connectState 2, reporting 1 calls the listener and a second 1 calls it
     * again.
     */
    public void updateConnectState(SNDevice deviceBrand, BoothDeviceConnectState newState) {
        if (this.connectState.getmState() == newState.getmState()) {
            return;
        }
        LogUtils.i(this.tag, "notifyDeviceStateChange （" + deviceBrand.getDeviceName() + " ：" + deviceBrand.getMac() + "） 连接状态变化：当前状态：" + newState.toString() + "之前状态：" + this.connectState.toString());
        DeviceCallback deviceCallback = getListener();
        if (deviceCallback != null) {
            deviceCallback.onDeviceStateChange(deviceBrand, newState);
            if (newState.getmState() == 2 || newState.getmState() == 0) {
                this.connectState = newState;
            }
        }
    }

    /**
     * A null parse result or a missing listener drops the data without any log.
     */
    public void dispatchData(SNDevice deviceBrand, BleDataType bleDataType, Object dataItem) {
        DeviceCallback deviceCallback = getListener();
        if (deviceCallback != null && dataItem != null) {
            deviceCallback.onDataReceived(deviceBrand, bleDataType, dataItem);
        }
    }

    /**
     * Forwards step events from writeStep; with no listener the event is lost.
     */
    public void dispatchStep(SNDevice deviceBrand, DeviceEvent deviceEvent) {
        DeviceCallback deviceCallback = getListener();
        if (deviceCallback != null) {
            deviceCallback.onDeviceEvent(deviceBrand, deviceEvent);
        }
    }

    /**
     * Sets connecting before anything else so that later connectThenStart calls are refused; the
     * previous gatt is closed first, on Android 12 and later only when BLUETOOTH_CONNECT is
     * granted.
     */
    public final void setupConnection() {
        LogUtils.i(this.tag, "setupConnection: 连接Ble设备：（" + this.device.getDeviceName() + "：" + this.device.getMac() + "）");
        this.connecting = true;
        if (this.gatt != null) {
            if (isAndroid12Plus()) {
                if (ActivityCompat.checkSelfPermission(this.factory.getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    this.gatt.close();
                }
            } else {
                this.gatt.close();
            }
        }
        // Connects by MAC with this object as the callback, so the outcome arrives in
        // onConnectSuccess, onConnectFail or onDisConnected.
        BleManager.getInstance().connect(this.device.getMac(), this);
    }

    /**
     * On a successful write the listener gets a new DeviceEvent named "Step <name> complete" with
     * the given event's code and data; a failed write reports nothing.
     */
    public void writeStep(UUID uuid, byte[] data, final int i2, final DeviceEvent deviceEvent) {
        LogUtils.i(this.tag, "writeCharacteristic: (" + this.device.getDeviceName() + "----" + this.device.getMac() + "----" + uuid + "\uff1a" + HexUtils.formatHex(data));
        try {
            BleManager.getInstance().write(this.bleDevice, this.serviceUuid, uuid.toString(), data, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    BaseBleConnection baseBleConnection = BaseBleConnection.this;
                    baseBleConnection.dispatchStep(baseBleConnection.device, new DeviceEvent("Step " + deviceEvent.name + " complete", deviceEvent.code, deviceEvent.data));
                }

                @Override
                public void onWriteFailure(BleException bleException) {
                }
            });
        } catch (Exception e) {
            LogUtils.d(this.tag, "writeCharacteristic: " + e.getMessage());
        }
    }

    public void writeWithResponse(UUID uuid, byte[] data, boolean split) {
        try {
            // The flag split is passed straight to the library's write together with true and 1L;
            // failures are only logged.
            BleManager.getInstance().write(this.bleDevice, this.serviceUuid, uuid.toString(), data, split, true, 1L, new BleWriteCallback() {
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                }

                public void onWriteFailure(BleException bleException) {
                    LogUtils.d(BaseBleConnection.this.tag, "onWriteFailure: " + bleException.toString());
                }
            });
        } catch (Exception e) {
            LogUtils.d(this.tag, "writeCharacteristic: " + e.getMessage());
        }
    }
}
