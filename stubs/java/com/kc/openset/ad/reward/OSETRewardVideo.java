// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the reward video loader; a load answers on the main looper that no ad is available.
package com.kc.openset.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETRewardAdLoadListener;

public final class OSETRewardVideo {
    /** Error code given when no ad is available. */
    public static final String NO_AD = "-1";

    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();

    private Activity context;
    private String posId;

    private OSETRewardVideo() {
    }

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    public OSETRewardVideo setContext(Activity context) {
        this.context = context;
        return this;
    }

    public OSETRewardVideo setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(OSETRewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFail(NO_AD, "no ad available"));
    }
}
