package com.lorrero.dascom.module_device.utils;

import android.view.View;

/**
 * Position of a view inside its parent, moved by any translation it has.
 */
public class ViewUtil {

    public static int getX(View view) {
        return (int) view.getX();
    }

    public static int getY(View view) {
        return (int) view.getY();
    }
}
