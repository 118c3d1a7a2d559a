// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a reward video.
package com.evvolin.ssp.open.video;

import com.evvolin.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdLoadSucceed();

    void onError(AdError error);

    void onVideoCached();

    void onAdExposed();

    void onVideoClicked();

    void onVideoSkipped();

    void onVideoPlayStarted();

    void onVideoPlayCompleted();

    void onVideoRewarded();

    void onAdClosed();
}
