/*
 * Supplies a new WeightTextDevice for the stored manager and device each time createConnection is
 * called, so each connection starts with an empty text buffer.
 */
package app.device.weight;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class WeightTextFactory extends DeviceCallback2.DeviceFactory2 {
    public WeightTextFactory(BleDeviceManager manager, SNDevice device) {
        super(manager, device);
    }

    /**
     * Static shortcut for the constructor.
     */
    public static WeightTextFactory create(BleDeviceManager parent, SNDevice device) {
        return new WeightTextFactory(parent, device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new WeightTextDevice(parent, device);
    }

}
