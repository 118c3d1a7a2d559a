/*
 * Creates MeterProtocolHandler connections: build is a static shortcut for the constructor, and
 * each createConnection call hands the stored manager and device to a new handler, so each
 * connection gets its own receive state.
 */
package app.device.meter.protocol;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class MeterProtocolHandlerFactory extends DeviceCallback2.DeviceFactory2 {

    public MeterProtocolHandlerFactory(BleDeviceManager parent, SNDevice device) {
        super(parent, device);
    }

    public static MeterProtocolHandlerFactory build(BleDeviceManager manager, SNDevice device) {
        return new MeterProtocolHandlerFactory(manager, device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new MeterProtocolHandler(parent, device);
    }
}
