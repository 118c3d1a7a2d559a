// Stand-in for the Xiaomi push SDK, which the registry does not serve:
// registration keeps the app's ids; there is no push server to register with and the app
// has no Xiaomi receiver to deliver to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private static String appId;
    private static String appKey;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
        Logger.log("registerPush " + id + ": no push server");
    }
}
