// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown banner.
package com.seldenix.ssp.ad.api.banner;

public interface SABannerAdInteractionListener {
    void onAdError(int code, String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
