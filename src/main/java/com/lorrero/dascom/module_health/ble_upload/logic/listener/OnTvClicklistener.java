/*
 * Callback pair invoked when the user declines or accepts an update.
 */
package com.lorrero.dascom.module_health.ble_upload.logic.listener;

public interface OnTvClicklistener {

    void cancel();

    void update();
}
