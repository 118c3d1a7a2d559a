// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// a splash loader; a load answers on the main looper that no ad is available.
package com.evvolin.ssp.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.UBiXAdLossInfo;

public class UBiXSplashManager {
    private UBiXSplashAdListener listener;

    public void loadSplashAd(Context context, String placementId, UBiXSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        UBiXSplashAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(AdError.noAd()));
        }
    }

    public boolean isValid() {
        return false;
    }

    public double getPrice() {
        return 0;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }

    public void winNotice(long price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        listener = null;
    }
}
