// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the splash loader; a load answers on the main looper that no ad is available.
package com.kc.openset.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETSplashAdLoadListener;

public final class OSETSplash {
    /** Error code given when no ad is available. */
    public static final String NO_AD = "-1";

    private static final OSETSplash INSTANCE = new OSETSplash();

    private Activity context;
    private String posId;

    private OSETSplash() {
    }

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public OSETSplash setContext(Activity context) {
        this.context = context;
        return this;
    }

    public OSETSplash setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(OSETSplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFail(NO_AD, "no ad available"));
    }
}
