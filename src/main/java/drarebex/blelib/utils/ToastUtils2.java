/*
 * Keeps one Toast, created from the application context on the first call, and reuses it so later
 * messages replace or re-show it instead of stacking.
 */
package drarebex.blelib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {
    protected static Toast toast;
    private static String lastText;
    private static long lastShownTime;
    private static long currentTime;

    public static void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.show();
            lastShownTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // lastText is only set when the text differs from it, so the second call always
            // updates the text, and later repeats of the same text just show again.
            if (text.equals(lastText)) {
                if (currentTime - lastShownTime > 0) {
                    toast.show();
                }
            } else {
                lastText = text;
                toast.setText(text);
                toast.show();
            }
        }
        lastShownTime = currentTime;
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
