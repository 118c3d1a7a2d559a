/*
 * Supplies temperature connections: createConnection returns a new ChecksumTemperatureDevice for
 * the base factory's parent and device fields, so every connection made here parses checksummed
 * frames. create is a static shortcut for the constructor.
 */
package app.device.temperature;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class TemperatureDeviceFactory extends DeviceCallback2.DeviceFactory2 {

    public TemperatureDeviceFactory(BleDeviceManager parent, SNDevice device) {
        super(parent, device);
    }

    public static TemperatureDeviceFactory create(BleDeviceManager manager, SNDevice device) {
        return new TemperatureDeviceFactory(manager, device);
    }


    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new ChecksumTemperatureDevice(parent, device);
    }

}
