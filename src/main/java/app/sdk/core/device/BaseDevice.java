/*
 * Adapts the shared driver base to drivers that read their bytes in onData and get their link in
 * onRegister; the hooks here do nothing until a driver overrides them.
 */
package app.sdk.core.device;

import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

/** Drivers that take their bytes as onData and their link as onRegister. */
public abstract class BaseDevice extends app.device.BaseDevice {

    public BaseDevice(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void onDataReceived(byte[] data) {
        onData(data);
    }

    @Override
    public void setConnection(app.device.DeviceCallback callback) {
        // Only this package's DeviceCallback reaches onRegister; any other link type is ignored.
        if (callback instanceof DeviceCallback) {
            onRegister((DeviceCallback) callback);
        }
    }

    public void onData(byte[] data) {
    }

    public void onRegister(DeviceCallback callback) {
    }

    public void onResult(Object response) {
    }
}
