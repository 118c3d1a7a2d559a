package com.lorrero.dascom.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The older screens' system helpers: lib_base's SystemUtil, with the screen's height, size in
 * inches and real size in pixels, and the status bar's height.
 */
public class SystemUtil extends com.lorrero.dascom.lib_base.utils.SystemUtil {

    public static int getScrrenHeigt(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** {width, height} of the whole screen in pixels. */
    public static int[] getPhoneRealSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The screen's diagonal in inches. */
    public static double getScreenInch(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }
}
