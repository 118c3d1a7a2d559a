// Stand-in for the BeiZi ad SDK, which the registry does not serve:
// the events of an interstitial.
package com.beizi.fusion;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailed(int errorCode);

    void onAdClosed();

    void onAdClick();
}
