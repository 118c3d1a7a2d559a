package com.pelrerex.sdk.interfs;

import android.bluetooth.BluetoothDevice;

/** Receives the devices a BLE scan finds, and the end of the scan. */
public interface IBleScanCallback {
	void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

	/** The scan ended: interrupted is true when it was stopped before its time ran out. */
	void onScanStop(boolean interrupted);
}
