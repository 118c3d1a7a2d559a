/*
 * Supplies a new WeightScaleDevice for the stored manager and device each time createConnection is
 * called, so each connection starts with fresh divisor and precision state.
 */
package app.device.weight;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * 体重秤
 */
public class WeightScaleFactory extends DeviceCallback2.DeviceFactory2 {

    public WeightScaleFactory(BleDeviceManager manager, SNDevice device) {
        super(manager, device);
    }

    /**
     * Static shortcut for the constructor.
     */
    public static WeightScaleFactory create(BleDeviceManager parent, SNDevice device) {
        return new WeightScaleFactory(parent, device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new WeightScaleDevice(parent, device);
    }

}
