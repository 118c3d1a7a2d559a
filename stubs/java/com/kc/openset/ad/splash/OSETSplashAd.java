// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// one loaded ad (never handed out here).
package com.kc.openset.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.listener.OSETSplashListener;

public interface OSETSplashAd {
    boolean isUsable();

    int getECPM();

    void bidSuccess(BidAdInfo info);

    void bidFail(BidAdInfo info);

    void showAd(Activity activity, ViewGroup container, OSETSplashListener listener);

    void destroy();
}
