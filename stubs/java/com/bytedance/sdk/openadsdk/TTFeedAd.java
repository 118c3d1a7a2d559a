// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// a loaded feed ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface TTFeedAd {
    View getAdView();

    void render();

    void destroy();

    MediationBaseManager getMediationManager();

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    /** What a custom ad network reports about its own video player. */
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long percent);

        void reportVideoContinue(long percent);

        void reportVideoFinish();

        void reportVideoBreak(long percent);

        void reportVideoAutoStart();

        void reportVideoStartError(int errorType, int errorCode);

        void reportVideoError(long percent, int errorType, int errorCode);
    }
}
