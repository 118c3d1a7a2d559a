// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// constants.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY,
        AD_IS_EXPIRED
    }
}
