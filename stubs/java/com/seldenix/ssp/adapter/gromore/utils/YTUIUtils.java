// Stand-in for a missing part of the (anonymised) alliance ad SDK's mediation adapter of the first
// commit, whose sources are not in it and cannot be had: size conversion.
package com.seldenix.ssp.adapter.gromore.utils;

import android.content.Context;

public final class YTUIUtils {
    private YTUIUtils() {
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
