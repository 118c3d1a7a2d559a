package com.lorrero.dascom.home.util;

import java.math.BigDecimal;

/**
 * The older screens' rounding: lib_base's BigDecimalUtil, and a value rounded half up to scale
 * places.
 */
public class BigDecimalUtils extends com.lorrero.dascom.lib_base.utils.BigDecimalUtil {

    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** A whole number rounded to scale places stays that number. */
    public static long round(long value, int scale, int roundingMode) {
        return BigDecimal.valueOf(value).setScale(scale, roundingMode).longValue();
    }
}
