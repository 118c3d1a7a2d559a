// Stand-in for FastBLE's com.clj.fastble.bluetooth.MultipleBluetoothController (library not
// served): the connected devices, by mac address.
package com.clj.fastble.bluetooth;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultipleBluetoothController {
    private final Map<String, BleBluetooth> connected = new LinkedHashMap<>();

    public synchronized void addBleBluetooth(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null && bleBluetooth.getDevice() != null) {
            // a device already held (connected) is kept
            connected.putIfAbsent(bleBluetooth.getDevice().getMac(), bleBluetooth);
        }
    }

    public synchronized void removeBleBluetooth(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null && bleBluetooth.getDevice() != null
                && connected.get(bleBluetooth.getDevice().getMac()) == bleBluetooth) {
            connected.remove(bleBluetooth.getDevice().getMac());
        }
    }

    public synchronized BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : connected.get(bleDevice.getMac());
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        BleBluetooth b = getBleBluetooth(bleDevice);
        if (b != null) {
            b.disconnect();
        }
    }

    /**
     * Unlike FastBLE's controller, which clears its map after disconnecting every device, this
     * stub leaves the entries in place. They go only through removeBleBluetooth.
     */
    public synchronized void disconnectAllDevice() {
        for (BleBluetooth b : new ArrayList<>(connected.values())) {
            b.disconnect();
        }
    }

}
