// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown interstitial.
package com.kc.openset.ad.listener;

public interface OSETInterstitialListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);
}
