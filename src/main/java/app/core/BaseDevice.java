/*
 * Adapts the shared driver base to drivers that get their link in setCallback; setCallback and
 * onEvent do nothing until a driver overrides them.
 */
package app.core;

import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

/** Drivers that take their link as setCallback. */
public abstract class BaseDevice extends app.device.BaseDevice {

    public BaseDevice(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void setConnection(app.device.DeviceCallback callback) {
        // Links of another family's DeviceCallback type are dropped.
        if (callback instanceof DeviceCallback) {
            setCallback((DeviceCallback) callback);
        }
    }

    public void setCallback(DeviceCallback callback) {
    }

    public void onEvent(Object event) {
    }
}
