package com.dortano.multicriteriasdk;

import android.bluetooth.BluetoothDevice;

/** Results of one scan: each device found with its advertising record, then the end of the scan. */
public interface ScanCallBack {
    void getScanResult(BluetoothDevice device);

    void getData(BluetoothDevice device, byte[] scanRecord);

    void complete();
}
