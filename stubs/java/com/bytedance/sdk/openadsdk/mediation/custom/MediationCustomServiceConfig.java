// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// the slot a custom network adapter loads.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final int subAdType;

    public MediationCustomServiceConfig(String adnNetworkSlotId, int subAdType) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.subAdType = subAdType;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    public int getSubAdtype() {
        return subAdType;
    }
}
