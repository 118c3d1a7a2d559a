package com.lorrero.dascom.upload.ble.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lorrero.dascom.discovery.activity.IBeaconResultActivity;

/**
 * The phone's Bluetooth for the older screens: whether it is on (asked to be switched on with
 * request code 15), whether a pedometer is connected, and the scan for the iBeacon of a
 * competition site, whose page (IBeaconResultActivity) opens when one is found.
 */
public class SensorShakeUtil {

    /** Request code of the "switch Bluetooth on" prompt. */
    public static final int REQUEST_ENABLE_BT = 15;
    /** Whether a BLE pedometer is connected. */
    public static boolean mConnected = false;
    /** Whether the user switched Bluetooth on. */
    public static boolean isBleOpen = false;
    /** Whether a screen waits for the iBeacon scan. */
    public static boolean ibeaconNeeded = false;

    private static SensorShakeUtil sInstance;

    private Context mContext;
    private Handler mHandler;
    private String mFrom;
    private BluetoothAdapter.LeScanCallback mScanCallback;

    private SensorShakeUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SensorShakeUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SensorShakeUtil(context);
        }
        return sInstance;
    }

    /** The screen (its handler and name) the Bluetooth work reports to. */
    public void initContext(Context context, Handler handler, String from) {
        mContext = context;
        mHandler = handler;
        mFrom = from;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** Notes whether Bluetooth is on; when it is off, an activity asks the user to switch it on. */
    public void initializeBLE(Context context) {
        BluetoothAdapter adapter = adapter();
        isBleOpen = adapter != null && adapter.isEnabled();
        if (!isBleOpen && adapter != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BT);
        }
    }

    /**
     * Looks for a site's iBeacon; the first one found opens its page with its major number. With
     * Bluetooth off, open asks the user to switch it on first.
     */
    public void scanIBeacon(final Activity activity, boolean open) {
        final BluetoothAdapter adapter = adapter();
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            if (open) {
                ibeaconNeeded = true;
                activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            }
            return;
        }
        ibeaconNeeded = false;
        if (mScanCallback != null) {
            adapter.stopLeScan(mScanCallback);
        }
        mScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(android.bluetooth.BluetoothDevice device, int rssi, byte[] scanRecord) {
                int major = iBeaconMajor(scanRecord);
                if (major < 0) {
                    return;
                }
                adapter.stopLeScan(this);
                mScanCallback = null;
                Intent intent = new Intent(activity, IBeaconResultActivity.class);
                intent.putExtra("major", String.valueOf(major));
                activity.startActivity(intent);
            }
        };
        adapter.startLeScan(mScanCallback);
    }

    /** Ends the iBeacon scan, if one is running; the screen that started it calls this at destroy. */
    public void stopIBeaconScan() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null && mScanCallback != null) {
            adapter.stopLeScan(mScanCallback);
        }
        mScanCallback = null;
    }

    /** The major number of an iBeacon advertisement, or -1 when the record is not one. */
    static int iBeaconMajor(byte[] record) {
        if (record == null) {
            return -1;
        }
        for (int i = 0; i + 24 < record.length; i++) {
            if ((record[i] & 0xff) == 0x4c && record[i + 1] == 0x00
                    && record[i + 2] == 0x02 && record[i + 3] == 0x15) {
                int at = i + 4 + 16;
                return ((record[at] & 0xff) << 8) | (record[at + 1] & 0xff);
            }
        }
        return -1;
    }
}
