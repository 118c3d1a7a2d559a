// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// a reward video loader; a load answers on the main looper that no ad is available.
package com.evvolin.ssp.open.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.UBiXAdLossInfo;

public class UBiXRewardVideoManager {
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Context context, String placementId, UBiXRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        UBiXRewardVideoAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(AdError.noAd()));
        }
    }

    public boolean isValid() {
        return false;
    }

    public double getPrice() {
        return 0;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showRewardVideo(Activity activity) {
    }

    public void winNotice(long price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        listener = null;
    }
}
