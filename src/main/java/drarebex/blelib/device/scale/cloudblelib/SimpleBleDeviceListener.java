/*
 * Implements every BleDeviceListener callback by logging, with byte payloads rendered as hex
 * through ByteUtils. Subclasses override only the events they need. Logging is off until
 * isLog(true) is called, because the flag starts false. Query results are ignored.
 */
package drarebex.blelib.device.scale.cloudblelib;

import android.util.Log;

import java.util.List;

import drarebex.blelib.utils.ByteUtils;

public abstract class SimpleBleDeviceListener implements BleDeviceListener {

    private static final String TAG = "SimpleBleDeviceListener";
    /**
     * Package-private and unset in the constructor, so it starts false.
     */
    boolean logEnabled;

    public SimpleBleDeviceListener() {
        // empty
    }

    @Override
    public void onConnected(String message) {
        log(message);
    }

    @Override
    public void onDisconnected(String message) {
        log(message);
    }

    @Override
    public void onReceivedValue(String serviceUUID, String characteristicUUID, byte[] value) {
        log(ByteUtils.bytesToHexString(value));
    }

    @Override
    public void onWriteValue(String serviceUUID, String characteristicUUID, byte[] value, boolean sucess) {
        log(ByteUtils.bytesToHexString(value));
    }

    @Override
    public void onReadValue(String serviceUUID, String characteristicUUID, byte[] value, boolean sucess) {
        log(ByteUtils.bytesToHexString(value));
    }

    /**
     * Discards query results; subclasses that need the user list must override this.
     */
    @Override
    public <T> void onQueryUsered(int code, List<T> list) {
    }

    /**
     * The single gate for every default callback's output.
     */
    void log(String message) {
        if (logEnabled)
            Log.i(TAG, message);
    }

    public void isLog(boolean enabled) {
        this.logEnabled = enabled;
    }
}
