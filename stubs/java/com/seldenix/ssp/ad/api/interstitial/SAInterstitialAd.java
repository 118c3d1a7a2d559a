// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// a loaded interstitial (never handed out here).
package com.seldenix.ssp.ad.api.interstitial;

public interface SAInterstitialAd {
    void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener);

    void destroy();
}
