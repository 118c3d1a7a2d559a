/*
 * GATT failure error with code GATT_ERR that records the raw status integer and prints it before
 * the base fields.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleErrorType;

/**
 * GattException
 */
public class GattException extends BleException {

    private int gattStatus;

    public GattException(int gattStatus) {
        super(BleErrorType.GATT_ERR, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    @Override
    public String toString() {
        return "GattException{" + "gattStatus=" + gattStatus + "}" + super.toString();
    }
}
