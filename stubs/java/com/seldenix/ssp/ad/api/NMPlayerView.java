// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the video view of a self-rendered ad (never handed out here).
package com.seldenix.ssp.ad.api;

public interface NMPlayerView {
    void setNMApAdNativeVideoviewListener(NMAPAdNativeVideoViewListener listener);

    interface NMAPAdNativeVideoViewListener {
        void onVideoLoading();

        void onVideoReady();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoStop();

        void onVideoError(int errorCode);
    }
}
