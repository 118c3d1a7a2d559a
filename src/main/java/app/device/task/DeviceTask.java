/*
 * Abstract Runnable base for a Classic Bluetooth device worker. It holds the device, the context
 * and the standard Serial Port Profile UUID, plus a disconnectRequested flag that ServiceChecker
 * sets and subclasses check in their loops.
 */
package app.device.task;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.UUID;

public abstract class DeviceTask implements Runnable {
  public UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  public SNDevice device;
  public Context context;
  public boolean disconnectRequested = false;

  public DeviceTask(Context context, SNDevice device) {
    this.context = context;
    this.device = device;
  }

  public abstract void stop();
  public abstract void onData(Object data);
  public void reset() {}

  public void setDisconnectRequested(boolean disconnectRequested) {
    this.disconnectRequested = disconnectRequested;
  }

  public boolean isBluetoothEnabled() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // Also false when the phone has no Bluetooth adapter, in which case getDefaultAdapter returns
    // null.
    return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
  }

  public abstract boolean shouldConnect();
}
