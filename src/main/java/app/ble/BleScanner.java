package app.ble;

/** The drivers of this package reach the shared scanner under this name. */
public class BleScanner extends app.ble.core.BleScanner {
}
