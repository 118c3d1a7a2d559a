// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// makes the loaders.
package com.evvolin.ssp.open.manager;

import com.evvolin.ssp.open.banner.UBiXBannerManager;
import com.evvolin.ssp.open.interstitial.UBiXInterstitialManager;
import com.evvolin.ssp.open.nativee.UBiXNativeManager;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressManager;
import com.evvolin.ssp.open.splash.UBiXSplashManager;
import com.evvolin.ssp.open.video.UBiXRewardVideoManager;

public final class UBiXAdManager {
    private UBiXAdManager() {
    }

    public static UBiXSplashManager createSpreadAd() {
        return new UBiXSplashManager();
    }

    public static UBiXBannerManager createBannerAd() {
        return new UBiXBannerManager();
    }

    public static UBiXInterstitialManager createInterstitialAd() {
        return new UBiXInterstitialManager();
    }

    public static UBiXNativeManager createNativeAd() {
        return new UBiXNativeManager();
    }

    public static UBiXNativeExpressManager createNativeExpressAd() {
        return new UBiXNativeExpressManager();
    }

    public static UBiXRewardVideoManager createRewardVideoAd() {
        return new UBiXRewardVideoManager();
    }
}
