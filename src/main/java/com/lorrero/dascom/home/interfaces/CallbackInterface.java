package com.lorrero.dascom.home.interfaces;

/**
 * @ClassName: CallbackInterface
 * @Description: 【回调接口】
 *
 */
public interface CallbackInterface {
    /**
     * Called when the listener should switch fragments; the method takes no arguments.
     */
    void changedFragment();
}
