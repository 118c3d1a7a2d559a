// Stand-in for the vendor SDK's text helper (sdk.internal.core.util.StringUtils).
package sdk.internal.core.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
