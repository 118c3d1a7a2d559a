// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// a banner loader; a load answers on the main looper that no ad is available.
package com.evvolin.ssp.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.UBiXAdLossInfo;

public class UBiXBannerManager {
    private UBiXBannerAdListener listener;

    public void loadBannerAd(Context context, String placementId, UBiXBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        UBiXBannerAdListener l = listener;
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

    /** Nothing was loaded, so there is no banner view. */
    public View getBannerView() {
        return null;
    }

    public void winNotice(long price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        listener = null;
    }
}
