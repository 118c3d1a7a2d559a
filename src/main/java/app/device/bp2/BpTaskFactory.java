/*
 * Supplies BpTask connections to the DeviceCallback2 framework. create is a static shortcut for
 * the constructor, and createConnection builds a fresh BpTask from the inherited parent manager
 * and device on each call.
 */
package app.device.bp2;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class BpTaskFactory extends DeviceCallback2.DeviceFactory2 {
  public BpTaskFactory(BleDeviceManager bleDeviceManager, SNDevice device) {
    super(bleDeviceManager, device);
  }

  public static BpTaskFactory create(BleDeviceManager bleDeviceManager, SNDevice device) {
    return new BpTaskFactory(bleDeviceManager, device);
  }

  @Override
  public DeviceCallback2<DeviceDetectionData> createConnection() {
    return new BpTask(parent, device);
  }
}
