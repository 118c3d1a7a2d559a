// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// one loaded ad (never handed out here).
package com.kc.openset.ad.intestitial;

import android.app.Activity;

import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.listener.OSETInterstitialListener;

public interface OSETInterstitialAd {
    boolean isUsable();

    int getECPM();

    void bidSuccess(BidAdInfo info);

    void bidFail(BidAdInfo info);

    void showAd(Activity activity, OSETInterstitialListener listener);

    void destroy();
}
