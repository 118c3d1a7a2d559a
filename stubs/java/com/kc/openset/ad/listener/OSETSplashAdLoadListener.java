// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of a splash load.
package com.kc.openset.ad.listener;

import com.kc.openset.ad.splash.OSETSplashAd;

public interface OSETSplashAdLoadListener {
    void onLoadSuccess(OSETSplashAd ad);

    void onLoadFail(String code, String message);
}
