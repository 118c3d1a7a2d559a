/*
 * Timeout error with code TIMEOUT and a fixed description, and no extra fields.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleErrorType;

/**
 * 表示操作超时
 */
public class TimeoutException extends BleException {

    public TimeoutException() {
        super(BleErrorType.TIMEOUT, "Timeout Exception Occurred! ");
    }
}
