// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the video events of a feed ad.
package com.meishu.sdk.core.ad.recycler;

public interface ExpressMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(int code, String message);
}
