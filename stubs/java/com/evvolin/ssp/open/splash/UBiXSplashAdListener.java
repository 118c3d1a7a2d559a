// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a splash ad.
package com.evvolin.ssp.open.splash;

import com.evvolin.ssp.open.AdError;

public interface UBiXSplashAdListener {
    void onAdResponseSucceed();

    void onAdLoadSucceed();

    void onAdLoadFailed(AdError error);

    void onAdClicked();

    void onAdExposed();

    void onAdExposeFailed(AdError error);

    void onAdSkipped();

    void onAdClosed();
}
