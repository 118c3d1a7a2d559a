/*
 * Receives what one BLE device connection reports: parsed data with its data type, changes of the
 * connection state, and named events such as a finished write.
 */
package app.ble.device;

import com.dortano.multicriteriasdk.blebooth.BleDataType;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;

/** What a BLE connection reports to BleDeviceManager. */
public interface DeviceCallback {
    void onDataReceived(SNDevice device, BleDataType dataType, Object dataItem);

    void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state);

    void onDeviceEvent(SNDevice device, DeviceEvent event);
}
