// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the video events of a self-rendered ad.
package com.evvolin.ssp.open.nativee;

import com.evvolin.ssp.open.AdError;

public interface UBiXNativeVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoProgressUpdate(long elapsedTime, long duration);
}
