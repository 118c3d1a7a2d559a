// Stand-in for the BeiZi ad SDK, which the registry does not serve:
// an interstitial; a load answers on the main looper that no ad is available.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Error code given when no ad is available. */
    public static final int NO_AD = -1;

    private final InterstitialAdListener listener;
    private int adVersion;

    public InterstitialAd(Context context, String spaceId, InterstitialAdListener listener, long timeout, int type) {
        this.listener = listener;
    }

    /** Kotlin callers set this as the property adVersion, which needs the getter too. */
    public int getAdVersion() {
        return adVersion;
    }

    public void setAdVersion(int adVersion) {
        this.adVersion = adVersion;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_AD));
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(Activity activity) {
    }

    public void destroy() {
    }
}
