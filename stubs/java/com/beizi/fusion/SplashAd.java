// Stand-in for the BeiZi ad SDK, which the registry does not serve:
// a splash ad; a load answers on the main looper that no ad is available.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** Error code given when no ad is available. */
    public static final int NO_AD = -1;

    private final AdListener listener;

    public SplashAd(Context context, View skipView, String spaceId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(NO_AD));
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show(ViewGroup container) {
    }

    public void reportNotShow() {
    }

    public void cancel(Context context) {
    }
}
