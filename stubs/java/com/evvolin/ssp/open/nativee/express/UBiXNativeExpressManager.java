// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// an express ad loader; a load answers on the main looper that no ad is available.
package com.evvolin.ssp.open.nativee.express;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvolin.ssp.open.AdError;

public class UBiXNativeExpressManager {
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Context context, String placementId, UBiXNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        UBiXNativeExpressAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(AdError.noAd()));
        }
    }
}
