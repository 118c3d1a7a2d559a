// Stand-in for the vendor SDK's text helper (sdk.core.auth.util.StringUtils2): empty checks and
// numbers read from text (0 when there is none).
package sdk.core.auth.util;

public class StringUtils2 {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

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
}
