/*
 * Adds nothing to lib_base's text adapter. Each of its three constructors passes its arguments
 * straight to the matching superclass constructor, so the older wheel code can extend a type from
 * this package.
 */
package com.lorrero.dascom.city.wheel;

import android.content.Context;

/**
 * The text adapter of the older wheels: lib_base's AbstractWheelTextAdapter.
 */
public abstract class AbstractWheelTextAdapter extends com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter {

    protected AbstractWheelTextAdapter(Context context) {
        super(context);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        super(context, itemResource);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        super(context, itemResource, itemTextResource);
    }
}
