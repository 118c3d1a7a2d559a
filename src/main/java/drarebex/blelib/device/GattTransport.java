/*
 * Wraps one fastble connection for a subclass: initialize gets the Bluetooth adapter, connect
 * opens the link and subscribes to the notify characteristic, and write sends to the write
 * characteristic. The link counts as connected only after the notify subscription succeeds, and
 * write accepts data only from then on. Each notification goes to onData and each link change to
 * onStatus, which the subclass implements. The callbacks keep the state and device fields current,
 * and ismConnect and write read them.
 */
package drarebex.blelib.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

import drarebex.blelib.utils.LogUtils2;

/**
 * The GATT link the scale and band transports share: connects to one device, subscribes to its
 * notify characteristic and writes to its write characteristic. Link changes are reported as
 * "result-status-connect" / "result-status-disconnect", the form the protocol facades split.
 */
public abstract class GattTransport {
    /**
     * Values of state as ismConnect returns them; subclasses compare against STATE_CONNECTED.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private final String service;
    private final String notify;
    private final String write;
    private BluetoothAdapter adapter;
    private com.clj.fastble.data.BleDevice device;
    private int state = STATE_DISCONNECTED;

    protected GattTransport(String service, String notify, String write) {
        this.service = service;
        this.notify = notify;
        this.write = write;
    }

    public boolean initialize(Context context) {
        // Must run before connect, since connect refuses while adapter is null; the cast requires
        // the application context to be an Application.
        BleManager.getInstance().init((Application) context.getApplicationContext());
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            LogUtils2.e(getClass().getSimpleName(), "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /** A device id is the address without colons, e.g. "A1B2C3D4E5F6". */
    public boolean connectDeviceId(String deviceId) {
        // Only a 12-character id is turned into an address: "a1b2c3d4e5f6" becomes
        // "A1:B2:C3:D4:E5:F6", and any other length returns false without connecting.
        if (deviceId == null || deviceId.length() != 12) {
            return false;
        }
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(deviceId.substring(i, i + 2).toUpperCase());
        }
        return connect(mac.toString());
    }

    public synchronized boolean connect(String address) {
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            LogUtils2.w(getClass().getSimpleName(), "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // The true returned below means the attempt started, not that the link is up; the outcome
        // arrives later through onStatus.
        state = STATE_CONNECTING;
        BleManager.getInstance().connect(address, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(com.clj.fastble.data.BleDevice bleDevice, BleException exception) {
                state = STATE_DISCONNECTED;
                onStatus("result-status-disconnect");
            }

            @Override
            public void onConnectSuccess(com.clj.fastble.data.BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // state stays STATE_CONNECTING here until the notify subscription succeeds, so
                // writes are refused in the gap.
                device = bleDevice;
                BleManager.getInstance().notify(bleDevice, service, notify, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        state = STATE_CONNECTED;
                        onStatus("result-status-connect");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // A link whose notify subscription fails is torn down rather than reported
                        // as connected.
                        disconnect();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        onData(data);
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, com.clj.fastble.data.BleDevice bleDevice, BluetoothGatt gatt, int status) {
                state = STATE_DISCONNECTED;
                device = null;
                onStatus("result-status-disconnect");
            }
        });
        return true;
    }

    public void disconnect() {
        // Does nothing before a connection succeeds, since device is set only in onConnectSuccess;
        // state is left for onDisConnected to update.
        if (device != null) {
            BleManager.getInstance().disconnect(device);
        }
    }

    public void close() {
        disconnect();
        // Resets the fields at once instead of waiting for the disconnect callback, so ismConnect
        // reports disconnected straight away.
        device = null;
        state = STATE_DISCONNECTED;
    }

    public int ismConnect() {
        return state;
    }

    /** Writes one command; false when no device is connected. */
    public boolean write(byte[] data) {
        // true only means the data was handed to fastble; a failed write is only logged and never
        // reported to the caller.
        if (device == null || state != STATE_CONNECTED) {
            return false;
        }
        BleManager.getInstance().write(device, service, write, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils2.e(GattTransport.this.getClass().getSimpleName(), "write failed: " + exception);
            }
        });
        return true;
    }

    /** A link status message, "result-status-&lt;event&gt;". */
    protected abstract void onStatus(String status);

    /** One notification from the device. */
    protected abstract void onData(byte[] value);
}
