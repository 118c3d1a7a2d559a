// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// the base of a custom network's banner adapter. The banner events go to a mediation that is not here.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomBannerLoader extends MediationCustomLoader {
    public abstract View getAdView();

    public final void callBannerAdShow() {
    }

    public final void callBannerAdClick() {
    }

    public final void callBannerAdClosed() {
    }
}
