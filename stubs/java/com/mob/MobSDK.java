// Stand-in for MobSDK (ShareSDK), which the registry does not serve:
// start-up and the user's privacy consent.
package com.mob;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

public final class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        ShareSDK.initSDK(context);
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
