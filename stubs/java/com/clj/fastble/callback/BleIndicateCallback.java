// Stand-in for FastBLE's com.clj.fastble.callback.BleIndicateCallback (library not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Receives the outcome of enabling indications and each changed characteristic value.
 */
public abstract class BleIndicateCallback {
    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
