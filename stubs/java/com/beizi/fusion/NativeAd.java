// Stand-in for the BeiZi ad SDK, which the registry does not serve:
// a native (feed) ad; a load answers on the main looper that no ad is available.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {
    /** Error code given when no ad is available. */
    public static final int NO_AD = -1;

    private final NativeAdListener listener;

    public NativeAd(Context context, String spaceId, NativeAdListener listener, long timeout, int type) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_AD));
    }

    public void resume() {
    }

    public void destroy() {
    }
}
