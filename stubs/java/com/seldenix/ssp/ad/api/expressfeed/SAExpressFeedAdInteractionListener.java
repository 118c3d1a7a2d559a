// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown express feed ad.
package com.seldenix.ssp.ad.api.expressfeed;

import android.view.View;

public interface SAExpressFeedAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onRenderFail(int code, String message);

    void onRenderSuccess(View view);
}
