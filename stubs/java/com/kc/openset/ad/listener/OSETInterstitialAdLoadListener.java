// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of an interstitial load.
package com.kc.openset.ad.listener;

import com.kc.openset.ad.intestitial.OSETInterstitialAd;

public interface OSETInterstitialAdLoadListener {
    void onLoadSuccess(OSETInterstitialAd ad);

    void onLoadFail(String code, String message);
}
