/*
 * Extends lib_base's WheelView so that addChangingListener also takes this package's
 * OnWheelChangedListener, wrapping each one in a lib_base listener.
 */
package com.lorrero.dascom.city.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the older dialogs: lib_base's WheelView, which also takes this package's change
 * listeners.
 */
public class WheelView extends com.lorrero.dascom.lib_base.widget.wheel.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        super.addChangingListener(new com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener() {
            @Override
            public void onChanged(com.lorrero.dascom.lib_base.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                // Passes this wheel rather than the lib_base wheel it receives, so the listener
                // gets this package's type. The old and new values are passed through unchanged.
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }
}
