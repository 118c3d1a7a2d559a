// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// one loaded ad (never handed out here).
package com.kc.openset.ad._native;

import android.app.Activity;

import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.listener.OSETNativeListener;

public interface OSETNativeAd {
    boolean isUsable();

    int getECPM();

    void bidSuccess(BidAdInfo info);

    void bidFail(BidAdInfo info);

    void render(Activity activity, OSETNativeListener listener);

    void destroy();
}
