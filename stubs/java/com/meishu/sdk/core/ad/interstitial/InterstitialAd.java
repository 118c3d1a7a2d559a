// Stand-in for the Meishu ad SDK, which the registry does not serve:
// a loaded interstitial (never handed out here).
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.InteractionListener;

public interface InterstitialAd {
    void setInteractionListener(InteractionListener listener);

    void showAd();
}
