// Stand-in for the Tencent GDT (YLH) ad SDK, which the registry does not serve:
// a splash ad; a fetch answers on the main looper that no ad is available.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
    }

    /** Nothing was fetched, so nothing is shown. */
    public void showFullScreenAd(ViewGroup container) {
    }
}
