package app.sdk.core.base;

/** The link of this package's drivers; onStatus sends the device the answer for a state. */
public interface DeviceCallback extends app.device.DeviceCallback {
    void onStatus(byte[] answer);
}
