/*
 * Callback with two argument-free actions, cancel and update.
 */
package com.lorrero.dascom.upload.ble.interfaces;

public interface OnTvClicklistener {
    public void cancel();

    public void update();
}
