// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the splash loader; a load answers on the main looper that no ad is available.
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

public class SplashAdLoader {
    private final SplashAdEventListener listener;

    public SplashAdLoader(Activity activity, ViewGroup container, MsAdSlot adSlot, SplashAdEventListener listener, int timeout) {
        this.listener = listener;
    }

    public void loadAndShow() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(AdErrorInfo.noAd()));
    }
}
