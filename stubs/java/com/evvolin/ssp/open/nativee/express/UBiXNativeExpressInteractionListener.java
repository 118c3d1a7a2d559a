// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown express ad.
package com.evvolin.ssp.open.nativee.express;

import android.view.View;

import com.evvolin.ssp.open.AdError;

public interface UBiXNativeExpressInteractionListener {
    void onAdClicked(View view);

    void onAdExposed();

    void onAdExposeFailed(AdError error);

    void onAdRenderSucceed(View view);

    void onAdRenderFailed(AdError error);

    void onAdClosed();
}
