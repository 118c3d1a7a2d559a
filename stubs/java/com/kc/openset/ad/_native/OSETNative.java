// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the feed ad loader; a load answers on the main looper that no ad is available.
package com.kc.openset.ad._native;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETNativeAdLoadListener;

public final class OSETNative {
    /** Error code given when no ad is available. */
    public static final String NO_AD = "-1";

    private static final OSETNative INSTANCE = new OSETNative();

    private Activity context;
    private String posId;

    private OSETNative() {
    }

    public static OSETNative getInstance() {
        return INSTANCE;
    }

    public OSETNative setContext(Activity context) {
        this.context = context;
        return this;
    }

    public OSETNative setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(OSETNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFail(NO_AD, "no ad available"));
    }
}
