// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the entry point. Start-up reports that no ad service is reachable.
package com.seldenix.ssp.ad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SAAllianceAdSdk {
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();

    private SAAllianceAdSdk() {
    }

    public static void init(String appId, Context context, SAAllianceAdInitParams params, YTAdInitSdkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.initResult(false, "no ad service available"));
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }

    /** There is no ad network SDK behind this stand-in. */
    public static String getYouTuiADNSDKVersion() {
        return "";
    }
}
