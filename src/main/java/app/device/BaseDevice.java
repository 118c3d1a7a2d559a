package app.device;

import android.content.Context;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * Base of the drivers of devices reached over a classic-Bluetooth link: the context, the device
 * and the hooks the link calls. The driver families (app.base, app.core, app.sdk.core.*) extend
 * it with the names their drivers use.
 */
public abstract class BaseDevice {
    public final Context context;
    public final SNDevice device;
    /** The same device, under the name some drivers use. */
    public final SNDevice snDevice;

    public BaseDevice(Context context, SNDevice device) {
        this.context = context;
        this.device = device;
        this.snDevice = device;
    }

    /** Bytes the device sent. */
    public void onDataReceived(byte[] data) {
    }

    /** One SN frame an SN_ReceiveLib put together from this driver's bytes. */
    public DeviceDetectionData parseFrame(byte[] frame, byte[] raw) {
        return null;
    }

    /** The link is up; the driver keeps it to write to the device. */
    public void setConnection(DeviceCallback callback) {
    }

    /** Something the app wants printed or sent. */
    public void printData(Object data) {
    }

    public void disconnect() {
    }
}
