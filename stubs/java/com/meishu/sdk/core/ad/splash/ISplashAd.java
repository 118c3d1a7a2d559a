// Stand-in for the Meishu ad SDK, which the registry does not serve:
// a loaded splash ad (never handed out here).
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.InteractionListener;

public interface ISplashAd {
    void setInteractionListener(InteractionListener listener);
}
