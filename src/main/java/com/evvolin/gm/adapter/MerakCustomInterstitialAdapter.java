/*
 * Bridges an interstitial slot from the mediation SDK to the UBiXInterstitialManager of the ad
 * network SDK. load creates the manager on a ThreadUtils pool thread and attaches a listener that
 * forwards load, click, exposure and close events to the mediation call* methods; it then starts
 * the request. showAd, isReadyCondition, onDestroy and receiveBidResult all act on the same
 * interstitialManager field, and each skips or defers to the superclass while that field is still
 * null.
 */
package com.evvolin.gm.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.interstitial.UBiXInterstitialAdListener;
import com.evvolin.ssp.open.interstitial.UBiXInterstitialManager;
import com.evvolin.ssp.open.manager.UBiXAdManager;

import java.util.Map;

public class MerakCustomInterstitialAdapter extends MediationCustomInterstitialLoader {

    /**
     * Written by the pooled load task; each load replaces it with a new manager.
     */
    private UBiXInterstitialManager interstitialManager;

    @Override
    public void showAd(final Activity activity) {

        // Showing is handed to ThreadUtils instead of running on the caller's thread; if no
        // manager exists yet when the task runs, nothing is shown.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (interstitialManager != null) {
                    interstitialManager.showAd(activity);
                }
            }
        });

    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Unlike the banner adapter, there is no sub ad type check, so every load request
                // reaches the network SDK.
                interstitialManager = UBiXAdManager.createInterstitialAd();
                interstitialManager.loadInterstitialAd(context.getApplicationContext(), mediationCustomServiceConfig.getADNNetworkSlotId(), new UBiXInterstitialAdListener() {
                    @Override
                    public void onAdLoadSucceed() {
                        Log.i(getClass().getName(), "onAdLoadSucceed");
                        // With bidding type 1 the success carries the ad's price for the mediation
                        // auction; otherwise it carries none.
                        if (isClientBidding()) {
                            callLoadSuccess(interstitialManager.getPrice());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(AdError adError) {
                        Log.i(getClass().getName(), "onAdLoadFailed errorCode=" + adError.getErrorCode() + ",ErrorMessage=" + adError.getErrorMessage());
                        callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        Log.i(getClass().getName(), "onAdClicked");
                        callInterstitialAdClick();
                    }

                    @Override
                    public void onAdExposed() {
                        Log.i(getClass().getName(), "onAdExposed");
                        callInterstitialShow();
                    }

                    @Override
                    public void onAdExposeFailed(AdError adError) {
                        Log.i(getClass().getName(), "onAdExposeFailed");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i(getClass().getName(), "onAdClosed");
                        callInterstitialClosed();
                    }
                });
                // The request starts only after the slot id and the listener have been passed to
                // loadInterstitialAd.
                interstitialManager.loadAd();
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (interstitialManager != null) {
            // A loaded ad that the manager no longer reports as valid counts as expired, not
            // ready.
            return interstitialManager.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }
        return super.isReadyCondition();
    }

    public boolean isClientBidding() {
        int bidType = getBiddingType();
        return bidType == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialManager != null) {
            interstitialManager.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean b, double v, int i, Map<String, Object> map) {
        super.receiveBidResult(b, v, i, map);
        Log.i(getClass().getName(), "receiveBidResult b= " + b + ";v=" + v + ";i=" + i);
        try {
            // If the loss-info class cannot be found, the lookup throws, and the catch skips both
            // notices and only prints the trace.
            Class.forName("com.evvolin.ssp.open.UBiXAdLossInfo");
            if (b) {
                if(interstitialManager != null){
                    // The cast drops the fraction of the winning price, so 8.75 is sent as 8.
                    interstitialManager.winNotice((long) v);
                }
            } else {
                if(interstitialManager != null){
                    interstitialManager.lossNotice(MerakCustomUtil.getLossInfo(v, i, map));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
