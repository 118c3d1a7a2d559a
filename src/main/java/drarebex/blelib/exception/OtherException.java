/*
 * Catch-all error with code OTHER_ERR and a description supplied by the caller.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleErrorType;

/**
 * 其他的异常
 */
public class OtherException extends BleException {

    public OtherException(String description) {
        super(BleErrorType.OTHER_ERR, description);
    }
}
