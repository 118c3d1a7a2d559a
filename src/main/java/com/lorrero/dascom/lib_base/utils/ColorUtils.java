package com.lorrero.dascom.lib_base.utils;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Colours given by the server as text ("#rrggbb").
 */
public class ColorUtils {

    /** The colour of the text; def when it is empty or not a colour. */
    public static int parseColor(String color, int def) {
        if (color == null || color.trim().isEmpty()) {
            return def;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /** Sets the text colour given as text; a wrong colour leaves the view as it is. */
    public static void setTextColor(TextView textView, String color) {
        if (textView == null || color == null || color.trim().isEmpty()) {
            return;
        }
        try {
            textView.setTextColor(Color.parseColor(color.trim()));
        } catch (IllegalArgumentException ignored) {
        }
    }
}
