package app.ble.core.adapter;

import android.bluetooth.BluetoothAdapter;

/** Whether the phone's Bluetooth adapter is there and switched on. */
public class AdapterChecker {
    private static final AdapterChecker INSTANCE = new AdapterChecker();

    public static AdapterChecker getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
