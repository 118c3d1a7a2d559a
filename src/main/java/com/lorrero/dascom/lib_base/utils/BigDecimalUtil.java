package com.lorrero.dascom.lib_base.utils;

import java.math.BigDecimal;

/**
 * Decimal rounding of measured values.
 */
public class BigDecimalUtil {

    /**
     * The value rounded to scale decimals with the BigDecimal rounding mode (e.g.
     * BigDecimal.ROUND_HALF_UP, or 1 for ROUND_DOWN).
     */
    @SuppressWarnings("deprecation")
    public static double round(double value, int scale, int roundingMode) {
        return new BigDecimal(Double.toString(value)).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * The same for a float value, as a float.
     */
    @SuppressWarnings("deprecation")
    public static float round(float value, int scale, int roundingMode) {
        return new BigDecimal(Float.toString(value)).setScale(scale, roundingMode).floatValue();
    }
}
