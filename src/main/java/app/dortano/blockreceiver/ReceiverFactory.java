/*
 * Picks the connection for a device: type 0x33 gets BlockUploadReceiver, and every other type gets
 * ResultDataReceiver; both are built with the factory's parent manager.
 */
package app.dortano.blockreceiver;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * 工厂类 负责创建蓝牙连接
 */
public class ReceiverFactory extends DeviceCallback2.DeviceFactory2 {

    public static ReceiverFactory create(BleDeviceManager context, SNDevice device) {
        return new ReceiverFactory(context, device);
    }

    public ReceiverFactory(BleDeviceManager context, SNDevice device) {
        super(context, device);
    }

    @Override
    public DeviceCallback2<DeviceDetectionData> createConnection() {
        return device.getType() == 0x33
                ? new BlockUploadReceiver(parent, device)
                : new ResultDataReceiver(parent, device);
    }

}
