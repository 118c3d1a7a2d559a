package app.base;

/** The link of this package's drivers. */
public interface DeviceCallback extends app.device.DeviceCallback {
}
