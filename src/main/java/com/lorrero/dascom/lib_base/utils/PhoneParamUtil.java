package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen measures of the phone.
 */
public class PhoneParamUtil {

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The density the screen really has (its pixels per inch / 160), from its real size in pixels
     * and its diagonal in inches; 0 when they are not known.
     */
    public static double getRealDensity(int[] realSize, double screenInch, Context context) {
        if (realSize == null || realSize.length < 2 || screenInch <= 0) {
            return 0;
        }
        double diagonalPixels = Math.sqrt((double) realSize[0] * realSize[0] + (double) realSize[1] * realSize[1]);
        return diagonalPixels / screenInch / DisplayMetrics.DENSITY_DEFAULT;
    }
}
