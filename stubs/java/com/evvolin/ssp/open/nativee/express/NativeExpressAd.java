// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// one loaded express ad (never handed out here).
package com.evvolin.ssp.open.nativee.express;

import android.view.View;

import com.evvolin.ssp.open.UBiXAdLossInfo;

public interface NativeExpressAd {
    double getPrice();

    boolean isValid();

    void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener);

    View getNativeExpressView();

    void winNotice(long price);

    void lossNotice(UBiXAdLossInfo info);

    void destroy();
}
