// Stand-in for the GroMore mediation part of the ByteDance/Pangle ad SDK, which the registry does not serve:
// what the custom network ad adapters (banner, interstitial, native, reward video, splash) share.
// The mediation that would run these adapters is not here, so no adapter is ever asked to load;
// a loader only keeps its own load outcome.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomLoader {
    /** 0: waterfall; 1 would be client bidding, which this stand-in never runs. */
    private static final int BIDDING_TYPE = 0;

    private volatile boolean loaded;
    private volatile double ecpm;
    private volatile int failCode;
    private volatile String failMessage;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public int getBiddingType() {
        return BIDDING_TYPE;
    }

    public final void callLoadSuccess() {
        loaded = true;
    }

    public final void callLoadSuccess(double ecpm) {
        this.ecpm = ecpm;
        loaded = true;
    }

    public final void callLoadFail(int code, String message) {
        loaded = false;
        failCode = code;
        failMessage = message;
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onDestroy() {
        loaded = false;
    }
}
