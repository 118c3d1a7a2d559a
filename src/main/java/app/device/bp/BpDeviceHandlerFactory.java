/*
 * Factory registered with the device manager that builds a new BpDeviceHandler for the stored
 * manager and device each time createConnection is called.
 */
package app.device.bp;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class BpDeviceHandlerFactory extends DeviceCallback2.DeviceFactory2 {

    public BpDeviceHandlerFactory(BleDeviceManager parent, SNDevice device) {
        super(parent, device);
    }

    public static BpDeviceHandlerFactory create(BleDeviceManager parent,SNDevice device){
        return new BpDeviceHandlerFactory(parent,device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return new BpDeviceHandler(parent, device);
    }
}
