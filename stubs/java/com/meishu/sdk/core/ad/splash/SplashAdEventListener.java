// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the events of a splash load.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.utils.AdErrorInfo;

public interface SplashAdEventListener {
    void onAdReady(ISplashAd ad);

    void onAdError(AdErrorInfo errorInfo);

    void onAdSkip(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);
}
