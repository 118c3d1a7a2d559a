/*
 * Factory that builds a fresh IcareProtocolHandler from the parent manager and the device held by
 * DeviceFactory2; create is a static shorthand for the constructor.
 */
package device.icare;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class IcareHandlerFactory extends DeviceCallback2.DeviceFactory2 {

    public IcareHandlerFactory(BleDeviceManager connection, SNDevice device) {
        super(connection, device);
    }
    
    public static IcareHandlerFactory create(BleDeviceManager connection, SNDevice device) {
        return new IcareHandlerFactory(connection, device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new IcareProtocolHandler(parent, device);
    }
}
