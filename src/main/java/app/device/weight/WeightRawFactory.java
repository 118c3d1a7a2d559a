/*
 * Hands the connection layer a new WeightRawDevice, built from the manager and device given at
 * construction, each time createConnection is called.
 */
package app.device.weight;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class WeightRawFactory extends DeviceCallback2.DeviceFactory2 {

    public WeightRawFactory(BleDeviceManager manager, SNDevice device) {
        super(manager, device);
    }

    /**
     * Static shortcut for the constructor.
     */
    public static WeightRawFactory create(BleDeviceManager parent, SNDevice device) {
        return new WeightRawFactory(parent, device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new WeightRawDevice(parent, device);
    }

}
