// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// starts the SDK (there is nothing behind it to start).
package com.evvolin.ssp.open;

import android.content.Context;

public final class UBiXInitManger {
    private static final UBiXInitManger INSTANCE = new UBiXInitManger();

    private String appId;
    private UBiXAdSetting setting;

    private UBiXInitManger() {
    }

    public static UBiXInitManger getInstance(Context context) {
        return INSTANCE;
    }

    public void launchSDK(String appId, UBiXAdSetting setting) {
        this.appId = appId;
        this.setting = setting;
    }

    /** There is no ad SDK behind this stand-in. */
    public String getSdkVersion() {
        return "";
    }
}
