// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of a splash load.
package com.seldenix.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onError(int code, String message);

    void onTimeOut();

    void onSplashAdLoad(SASplashAd ad);

    void onResourceLoad();
}
