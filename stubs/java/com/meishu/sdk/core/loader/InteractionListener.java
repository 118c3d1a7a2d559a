// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the events of a shown ad.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
