// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown reward video.
package com.kc.openset.ad.listener;

public interface OSETRewardListener {
    void onShow();

    void onClick();

    void onClose();

    void onReward();

    void onError(String code, String message);

    void onServiceResponse(int status);

    void onVideoStart();

    void onVideoEnd();
}
