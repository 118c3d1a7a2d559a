// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of a banner load.
package com.seldenix.ssp.ad.api.banner;

import android.view.View;

public interface SABannerAdLoadListener {
    void onBannerAdLoad(SABannerAd ad, View view);

    void onResourceLoad();

    void onError(int code, String message);
}
