// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of a self-rendered ad load.
package com.evvolin.ssp.open.nativee;

import com.evvolin.ssp.open.AdError;

import java.util.List;

public interface UBiXNativeAdListener {
    void onAdLoadSucceed(List<NativeAd> ads);

    void onAdLoadFailed(AdError error);
}
