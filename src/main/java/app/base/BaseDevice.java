/*
 * Adapts the shared driver base to drivers that read their bytes in parseData and get their link
 * in onEvent; the other hooks here do nothing until a driver overrides them.
 */
package app.base;

import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

/** Drivers that take their bytes as parseData and their link as onEvent. */
public abstract class BaseDevice extends app.device.BaseDevice {

    public BaseDevice(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void onDataReceived(byte[] data) {
        parseData(data);
    }

    public void parseData(byte[] data) {
    }

    @Override
    public void setConnection(app.device.DeviceCallback callback) {
        // A link of another family's DeviceCallback type is dropped, so onEvent is not called with
        // it.
        if (callback instanceof DeviceCallback) {
            onEvent((DeviceCallback) callback);
        }
    }

    public void onEvent(DeviceCallback callback) {
    }

    public void onDriverReady(ObtainPacketListener listener) {
    }

    public void onEventReceived(Object event) {
    }

    public void onCommand(Object command) {
    }
}
