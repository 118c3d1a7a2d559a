// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// hands out the loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
