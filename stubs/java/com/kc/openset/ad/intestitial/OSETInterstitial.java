// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the interstitial loader; a load answers on the main looper that no ad is available.
package com.kc.openset.ad.intestitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETInterstitialAdLoadListener;

public final class OSETInterstitial {
    /** Error code given when no ad is available. */
    public static final String NO_AD = "-1";

    private static final OSETInterstitial INSTANCE = new OSETInterstitial();

    private Activity context;
    private String posId;

    private OSETInterstitial() {
    }

    public static OSETInterstitial getInstance() {
        return INSTANCE;
    }

    public OSETInterstitial setContext(Activity context) {
        this.context = context;
        return this;
    }

    public OSETInterstitial setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(OSETInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFail(NO_AD, "no ad available"));
    }
}
