// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a rendered feed ad.
package com.kc.openset.ad.listener;

import android.view.View;

public interface OSETNativeListener {
    void onRenderSuccess(View view);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    void onError(String code, String message);
}
