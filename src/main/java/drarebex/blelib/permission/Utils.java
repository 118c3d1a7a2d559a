package drarebex.blelib.permission;

import android.annotation.SuppressLint;
import android.app.Application;

/** The running Application, for the scanner's toasts, settings page and system services. */
public class Utils {
    @SuppressLint("PrivateApi")
    public static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
