// Stand-in for the Baidu map SDK, which the registry does not serve:
// start-up (there is no map service to reach).
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static volatile boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
