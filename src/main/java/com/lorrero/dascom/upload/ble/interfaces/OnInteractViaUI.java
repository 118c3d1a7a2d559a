/*
 * Single callback that hands one Event to its implementer.
 */
package com.lorrero.dascom.upload.ble.interfaces;

import com.lorrero.dascom.upload.ble.entity.Event;

public interface OnInteractViaUI {
    void onInteract(Event event);
}
