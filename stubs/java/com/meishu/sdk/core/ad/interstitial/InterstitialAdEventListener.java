// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the events of an interstitial load.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.utils.AdErrorInfo;

public interface InterstitialAdEventListener {
    void onAdReady(InterstitialAd ad);

    void onAdError(AdErrorInfo errorInfo);
}
