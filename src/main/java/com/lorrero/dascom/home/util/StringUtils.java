package com.lorrero.dascom.home.util;

import java.util.List;
import java.util.Locale;

/**
 * The older screens' string helpers: lib_base's StringUtils and a device time as text.
 */
public class StringUtils extends com.lorrero.dascom.lib_base.utils.StringUtils {

    /** A device time given as [hour, minute], as "HH:mm"; "" when it is not given. */
    public static String formatTime(List<Integer> time) {
        if (time == null || time.size() < 2) {
            return "";
        }
        return String.format(Locale.getDefault(), "%02d:%02d", time.get(0), time.get(1));
    }
}
