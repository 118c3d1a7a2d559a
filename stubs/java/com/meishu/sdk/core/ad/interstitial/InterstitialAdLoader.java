// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the interstitial loader; a load answers on the main looper that no ad is available.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

public class InterstitialAdLoader {
    private final InterstitialAdEventListener listener;

    public InterstitialAdLoader(Activity activity, MsAdSlot adSlot, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(AdErrorInfo.noAd()));
    }

    public void destroy() {
    }
}
