// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the outcome of starting the SDK.
package com.seldenix.ssp.ad.api;

public interface YTAdInitSdkListener {
    void initResult(boolean success, String message);
}
