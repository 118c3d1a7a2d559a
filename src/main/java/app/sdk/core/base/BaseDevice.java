package app.sdk.core.base;

import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

/** Drivers that take their bytes as handleData and their link as setListener. */
public abstract class BaseDevice extends app.device.BaseDevice {
    /** The context, under the name these drivers use. */
    public final Context ctx;

    public BaseDevice(Context context, SNDevice device) {
        super(context, device);
        this.ctx = context;
    }

    @Override
    public void onDataReceived(byte[] data) {
        handleData(data);
    }

    @Override
    public void setConnection(app.device.DeviceCallback callback) {
        if (callback instanceof DeviceCallback) {
            setListener((DeviceCallback) callback);
        }
    }

    public void handleData(byte[] data) {
    }

    public void setListener(DeviceCallback listener) {
    }

    public void onIgnored(Object msg) {
    }
}
