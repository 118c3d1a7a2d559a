// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// the mediation side of a loaded ad (never handed out here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    boolean isExpress();

    void destroy();
}
