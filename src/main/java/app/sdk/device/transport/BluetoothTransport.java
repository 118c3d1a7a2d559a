package app.sdk.device.transport;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** Opens classic-Bluetooth (RFCOMM) links to a device's serial service, off the main thread. */
@SuppressLint("MissingPermission")
public class BluetoothTransport {
    public final BluetoothAdapter adapter;

    public BluetoothTransport(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
    }

    public Single<BluetoothSocket> connect(final BluetoothDevice device, final UUID serviceUuid) {
        return Single.fromCallable(() -> {
            adapter.cancelDiscovery();
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(serviceUuid);
            try {
                socket.connect();
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            return socket;
        }).subscribeOn(Schedulers.io());
    }
}
