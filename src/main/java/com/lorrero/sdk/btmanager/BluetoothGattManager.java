package com.lorrero.sdk.btmanager;

import android.bluetooth.BluetoothGatt;

/**
 * Holds the watch's current GATT connection, so that the app can take it up again when it
 * comes back to the foreground. WDKBTManager sets it on connect and clears it on disconnect.
 */
public class BluetoothGattManager {
    private static final BluetoothGattManager INSTANCE = new BluetoothGattManager();
    private volatile BluetoothGatt bluetoothGatt;

    private BluetoothGattManager() {
    }

    public static BluetoothGattManager getInstance() {
        return INSTANCE;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }
}
