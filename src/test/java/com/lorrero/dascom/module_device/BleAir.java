package com.lorrero.dascom.module_device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.watch.WatchCommandUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The air between the phone and the test's Bluetooth devices, on Robolectric's Bluetooth shadows:
 * the phone's adapter is on and its permissions granted; a device advertises to every scan the app
 * has running.
 */
public final class BleAir {

    private BleAir() {
    }

    public static BluetoothAdapter adapter() {
        Application app = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Bluetooth on, Bluetooth LE supported, the app allowed to scan and connect; and, as in a newly
     * started app, no link of an earlier test's device left open in the SDK, no device marked
     * connected, no overtime or connect timer left running to reset this test's link, and no watch
     * command of an earlier test's screen left waiting in the watch SDK to take this test's replies.
     */
    public static void powerOn() {
        Application app = RuntimeEnvironment.getApplication();
        WDKBTManager.getInstance().stopScan();
        WDKBTManager.getInstance().resetAll();
        BleConstant.isWatchConnected = false;
        BleConstant.isDeviceConnected = false;
        BleVar.isDeviceConnected = false;
        WDKDeviceOperation.getInstance().clear();
        WDKBTManager.getInstance().stopCdTimer();
        // as HealthActivity and DeviceManagementActivity do when destroyed (a test's screens stay open)
        WatchCommandUtil.getInstance().compositeDisposable.clear();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(adapter()).setEnabled(true);
        shadowOf(adapter()).setState(BluetoothAdapter.STATE_ON);
    }

    /** The device of that address, named as it advertises itself. */
    public static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** The device's advertisement (raw scan record bytes) reaches the app's running scans; false if none runs. */
    public static boolean advertise(BluetoothDevice device, byte[] record) throws Exception {
        ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, record);
        ScanResult result = new ScanResult(device, scanRecord, -50, SystemClock.elapsedRealtimeNanos());
        ArrayList<ScanCallback> scans = new ArrayList<>(shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks());
        for (ScanCallback scan : scans) {
            scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return !scans.isEmpty();
    }

    /**
     * A connectable device: when the app connects, it is connected at once and offers one service
     * with the given characteristics (notify for the device's replies, write for the app's
     * commands); what the app writes goes to {@link #received}, on the writing thread.
     */
    public abstract static class Peripheral {
        public final BluetoothDevice device;
        private final BluetoothGattService service;
        private volatile BluetoothGatt gatt;
        private volatile BluetoothGattCallback app;
        /** Every connection the app made to the device (a phone may hold more than one GATT client on it). */
        private final List<BluetoothGatt> links = new CopyOnWriteArrayList<>();
        private final Map<BluetoothGatt, BluetoothGattCallback> callbacks = new ConcurrentHashMap<>();

        protected Peripheral(BluetoothDevice device, UUID serviceUuid, UUID[] notifying, UUID[] writable) {
            this.device = device;
            service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (UUID uuid : notifying) {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                c.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
                service.addCharacteristic(c);
            }
            for (UUID uuid : writable) {
                service.addCharacteristic(new BluetoothGattCharacteristic(uuid,
                        BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                        BluetoothGattCharacteristic.PERMISSION_WRITE));
            }
            shadowOf(device).setGattConnectionInterceptor(this::connected);
        }

        private void connected(BluetoothGatt connection) {
            gatt = connection;
            ShadowBluetoothGatt shadow = shadowOf(connection);
            app = shadow.getGattCallback();
            callbacks.put(connection, app);
            links.add(connection);
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(c);
            }
            BluetoothGattCallback appCallback = app;
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    appCallback.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    appCallback.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    appCallback.onDescriptorWrite(g, d, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    appCallback.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    byte[] value = c.getValue().clone();
                    appCallback.onCharacteristicWrite(g, c, status);
                    received(c.getUuid(), value);
                }
            });
            // the link comes up a little after the app's connect call has returned
            new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                }
                shadow.notifyConnection(device.getAddress());
            }).start();
        }

        /** A command the app wrote to the characteristic. */
        protected abstract void received(UUID characteristic, byte[] value);

        /**
         * The device notifies the app of a value on the characteristic: the latest connection, and
         * each earlier one still open and connected (as every GATT client of the device hears it).
         */
        public void notify(UUID characteristic, byte[] value) {
            BluetoothGattCharacteristic c = service.getCharacteristic(characteristic);
            c.setValue(value);
            BluetoothGatt latest = gatt;
            for (BluetoothGatt link : links) {
                if (link != latest && shadowOf(link).isConnected() && !shadowOf(link).isClosed()) {
                    callbacks.get(link).onCharacteristicChanged(link, c);
                }
            }
            app.onCharacteristicChanged(latest, c);
        }

        /** The device notifies on its own thread a little later, as a radio would. */
        public void notifyLater(UUID characteristic, byte[] value) {
            new Thread(() -> {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException ignored) {
                }
                notify(characteristic, value);
            }).start();
        }
    }

    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
