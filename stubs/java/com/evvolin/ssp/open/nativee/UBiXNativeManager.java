// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// a self-rendered ad loader; a load answers on the main looper that no ad is available.
package com.evvolin.ssp.open.nativee;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvolin.ssp.open.AdError;

public class UBiXNativeManager {
    private UBiXNativeAdListener listener;

    public void loadNativeAd(Context context, String placementId, UBiXNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        UBiXNativeAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(AdError.noAd()));
        }
    }
}
