// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// the ids of a self-rendered ad layout.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int mediaViewId;
}
