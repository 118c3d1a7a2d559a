package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Text helpers of the device drivers: empty checks and reading result values. */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** A number read from text; 0 when the text is empty or not a number. */
    public static float toFloat(String s) {
        if (isEmpty(s)) {
            return 0f;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float toValue(String s) {
        return toFloat(s);
    }

    public static float toResultValue(String s) {
        return toFloat(s);
    }

    /** A result rounded half up to two decimals. */
    public static float formatValue(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
