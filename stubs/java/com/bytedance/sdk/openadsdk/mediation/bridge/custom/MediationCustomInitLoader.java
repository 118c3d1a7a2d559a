// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// the base of a custom network's start-up adapter. Nothing here starts custom adapters.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private volatile boolean initSuccess;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public final void callInitSuccess() {
        initSuccess = true;
    }
}
