package drarebex.blelib.utils;

import android.util.Log;

/** Error log of the QiHoo scale link. */
public class BleLog {
    private static final String TAG = "BleLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
