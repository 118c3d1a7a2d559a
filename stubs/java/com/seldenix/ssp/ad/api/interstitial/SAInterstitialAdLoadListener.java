// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of an interstitial load.
package com.seldenix.ssp.ad.api.interstitial;

public interface SAInterstitialAdLoadListener {
    void onError(int code, String message);

    void onInterstitialAdLoad(SAInterstitialAd ad);

    void onResourceLoad();
}
