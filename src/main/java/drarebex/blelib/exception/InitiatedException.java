/*
 * Error with code INITIATED_ERR and a fixed description, carrying no extra data.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleErrorType;

public class InitiatedException extends BleException {

    public InitiatedException() {
        super(BleErrorType.INITIATED_ERR, "Initiated Exception Occurred! ");
    }
}
