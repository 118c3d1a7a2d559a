// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// a loaded banner (never handed out here).
package com.seldenix.ssp.ad.api.banner;

public interface SABannerAd {
    String getECPM();

    void setBannerAdInteractionListener(SABannerAdInteractionListener listener);

    void destroy();
}
