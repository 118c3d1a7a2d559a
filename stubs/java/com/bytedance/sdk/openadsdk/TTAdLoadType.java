// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// how a request is meant (real-time load).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
