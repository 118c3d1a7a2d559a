package app.sdk.device;

/** The drivers of this package reach the shared scanner under this name. */
public class BleScanner extends app.ble.core.BleScanner {
}
