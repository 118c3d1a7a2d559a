/*
 * Bridges a banner slot from the mediation SDK to the UBiXBannerManager of the ad network SDK.
 * load runs on a ThreadUtils pool thread, creates the manager, registers a listener and then
 * starts the request. The listener turns load, click, exposure and close events into the mediation
 * call* methods. Later the mediation SDK reads the shared uBiXBannerManager field through
 * isReadyCondition and getAdView, forwards bid outcomes through receiveBidResult and releases the
 * manager in onDestroy; each of these does nothing or falls back to the superclass while the field
 * is still null.
 */
package com.evvolin.gm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.banner.UBiXBannerAdListener;
import com.evvolin.ssp.open.banner.UBiXBannerManager;
import com.evvolin.ssp.open.manager.UBiXAdManager;

import java.util.Map;

public class MerakCustomBannerAdapter extends MediationCustomBannerLoader {

    /**
     * Created inside the pooled load task, so it stays null until that task runs; every other
     * method checks for null before using it.
     */
    private UBiXBannerManager uBiXBannerManager;


    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Only sub ad type 3 is loaded; any other value reports a load failure with code
                // 0, and no manager is created.
                if (mediationCustomServiceConfig.getSubAdtype() == 3) {

                    uBiXBannerManager = UBiXAdManager.createBannerAd();
                    uBiXBannerManager.loadBannerAd(context.getApplicationContext(), mediationCustomServiceConfig.getADNNetworkSlotId(), new UBiXBannerAdListener() {
                        @Override
                        public void onAdLoadSucceed() {
                            Log.i(getClass().getName(), "onAdLoadSuccess");
                            // With bidding type 1 the ad's own price goes to the mediation SDK
                            // with the success; otherwise the success carries no price.
                            if (isClientBidding()) {
                                callLoadSuccess(uBiXBannerManager.getPrice());
                            } else {
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onAdLoadFailed(AdError adError) {
                            Log.i(getClass().getName(), "onAdLoadFailed " + adError.getErrorMessage());
                            callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                        }

                        @Override
                        public void onAdClicked() {
                            Log.i(getClass().getName(), "onAdClicked");
                            callBannerAdClick();
                        }

                        @Override
                        public void onAdExposed() {
                            Log.i(getClass().getName(), "onAdExposed");
                            callBannerAdShow();
                        }

                        @Override
                        public void onAdExposeFailed(AdError adError) {
                            Log.i(getClass().getName(), "onAdExposeFailed" + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdClosed() {
                            Log.i(getClass().getName(), "onAdClosed");
                            callBannerAdClosed();
                        }
                    });

                    // loadAd starts the request only after loadBannerAd has been given the slot id
                    // and the listener.
                    if (uBiXBannerManager != null) {
                        uBiXBannerManager.loadAd();
                    }

                } else {
                    callLoadFail(0, "unsupport_ad_sub_type");
                }
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (uBiXBannerManager != null) {
            // A loaded ad that is no longer valid is reported as expired rather than ready.
            return uBiXBannerManager.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }
        return super.isReadyCondition();
    }

    @Override
    public View getAdView() {
        if (uBiXBannerManager != null) {
            return uBiXBannerManager.getBannerView();
        }
        return null;
    }

    public boolean isClientBidding() {
        int bidType = getBiddingType();
        return bidType == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uBiXBannerManager != null) {
            uBiXBannerManager.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean b, double v, int i, Map<String, Object> map) {
        super.receiveBidResult(b, v, i, map);
        Log.i(getClass().getName(), "receiveBidResult b= " + b + ";v=" + v + ";i=" + i);
        try {
            // Probes for the loss-info class; if it is absent, the lookup throws, the catch prints
            // the trace, and neither a win nor a loss notice is sent.
            Class.forName("com.evvolin.ssp.open.UBiXAdLossInfo");
            if (b) {
                if (uBiXBannerManager != null) {
                    // The cast truncates the winning price to whole units, e.g. 12.9 becomes 12.
                    uBiXBannerManager.winNotice((long) v);
                }
            } else {
                if (uBiXBannerManager != null) {
                    // MerakCustomUtil builds the loss report from v, i and map exactly as the
                    // mediation SDK passed them.
                    uBiXBannerManager.lossNotice(MerakCustomUtil.getLossInfo(v, i, map));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
