// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// makes the per-screen ad object.
package com.seldenix.ssp.ad.api;

import android.app.Activity;

public final class SAAllianceAdManager {
    SAAllianceAdManager() {
    }

    public SAAllianceAd createSAAllianceAd(Activity activity) {
        return new SAAllianceAd();
    }
}
