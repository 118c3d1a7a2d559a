package com.lorrero.dascom.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Status bar helpers: lays a page under a coloured (mostly transparent) status bar and tells the
 * heights of the status and navigation bars.
 */
public class StatusBarCompat {

    /**
     * The page is drawn under the status bar, which takes the given colour (0 = transparent).
     */
    public static void compat(Activity activity, int statusColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(visibility);
        window.setStatusBarColor(statusColor);
    }

    /**
     * Dark status bar text and icons (dark = true) for light pages, light ones otherwise.
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    public static int getStatusBarHeight(Context context) {
        return getDimensionPixelSize(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimensionPixelSize(context, "navigation_bar_height");
    }

    private static int getDimensionPixelSize(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * A boolean feature of the phone's ROM (MIUI's FeatureParser); def when the ROM has none.
     */
    public static boolean getBoolean(String name, boolean def) {
        try {
            Class<?> featureParser = Class.forName("miui.util.FeatureParser");
            Method method = featureParser.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) method.invoke(null, name, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The EMUI version string of a Huawei phone (e.g. "EmotionUI_9.1.0"); "" elsewhere.
     */
    public static String getEMUICode() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, "ro.build.version.emui", "");
        } catch (Exception e) {
            return "";
        }
    }
}
