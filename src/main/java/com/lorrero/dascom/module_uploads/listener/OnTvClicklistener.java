/*
 * Callback pair a dialog calls after its cancel or update button is tapped.
 */
package com.lorrero.dascom.module_uploads.listener;

public interface OnTvClicklistener {

    public void cancel();

    public void update();
}
