// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown self-rendered ad.
package com.evvolin.ssp.open.nativee;

import android.view.View;

import com.evvolin.ssp.open.AdError;

public interface UBiXNativeInteractionListener {
    void onAdExposed();

    void onAdClicked(View view);

    void onAdExposeFailed(AdError error);

    void onAdClosed();
}
