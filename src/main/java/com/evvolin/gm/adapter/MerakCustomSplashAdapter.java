/*
 * Runs an SDK splash ad through the mediation custom splash loader. load creates the splash
 * manager on a pool thread, registers a listener that maps SDK events to the splash callbacks, and
 * starts loading. The mediation layer later calls showAd with a container, which is filled on the
 * UI thread. Readiness, teardown and auction results all go to the same stored manager, each
 * guarded against it still being null.
 */
package com.evvolin.gm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.manager.UBiXAdManager;
import com.evvolin.ssp.open.splash.UBiXSplashAdListener;
import com.evvolin.ssp.open.splash.UBiXSplashManager;

import java.util.Map;

public class MerakCustomSplashAdapter extends MediationCustomSplashLoader {

    /**
     * Written on the pool thread by load and read from the UI thread in showAd, as well as by the
     * readiness, destroy and bid methods; it is null before load runs.
     */
    private UBiXSplashManager ubixSplash;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Each load replaces the stored manager with a fresh splash manager from the SDK.
                ubixSplash = UBiXAdManager.createSpreadAd();
                ubixSplash.loadSplashAd(context.getApplicationContext(), config.getADNNetworkSlotId(), new UBiXSplashAdListener() {

                    @Override
                    public void onAdResponseSucceed() {
                        // A response from the server is only logged; load success is reported when
                        // onAdLoadSucceed fires.
                        Log.i(getClass().getName(), "onAdResponseSucceed ");
                    }

                    @Override
                    public void onAdLoadSucceed() {
                        Log.i(getClass().getName(), "onAdLoadSuccess ");
                        //price：只有竞价才有eCPM
                        if (isClientBidding()) {
                            callLoadSuccess(ubixSplash.getPrice());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(AdError error) {
                        Log.i(getClass().getName(), "onAdLoadFailed " + error.getErrorMessage());
                        callLoadFail(error.getErrorCode(), error.getErrorMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        Log.i(getClass().getName(), "onAdClicked");
                        callSplashAdClicked();
                    }

                    @Override
                    public void onAdExposed() {
                        Log.i(getClass().getName(), "onAdExposed");
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdExposeFailed(AdError error) {
                        // A failed exposure is only logged and reaches no mediation callback.
                        Log.i(getClass().getName(), "onAdExposeFailed" + error.getErrorMessage());
                    }

                    @Override
                    public void onAdSkipped() {
                        Log.i(getClass().getName(), "onAdSkipped");
                        // A skip and a close are reported separately, as a skip and a dismiss, so
                        // one display can produce both.
                        callSplashAdSkip();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i(getClass().getName(), "onAdClosed");
                        callSplashAdDismiss();
                    }

                });
                // The field was assigned just above, so this check only matters if the field is
                // cleared in between.
                if (ubixSplash != null) {
                    ubixSplash.loadAd();
                }
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ubixSplash != null) {
            return ubixSplash.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // The show is posted to the UI thread, and it is dropped if no splash manager exists yet.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (ubixSplash != null) {
                    ubixSplash.showAd(container);
                }
            }
        });

    }

    // bidding type 1 is client bidding
    public boolean isClientBidding() {
        // Only bidding type 1 returns true; the result controls whether load success carries the
        // SDK price.
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ubixSplash != null) {
            ubixSplash.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        Log.i(getClass().getName(), "receiveBidResult b= "+win+";v="+winnerPrice+";i="+loseReason);
        try {
            // Without the loss-info class in the SDK, this throws and the catch skips both
            // notices, so the auction outcome is not reported.
            Class.forName("com.evvolin.ssp.open.UBiXAdLossInfo");
            if (win) {
                if (ubixSplash != null) {
                    // The price is truncated to a long, so 3.7 is sent as 3.
                    ubixSplash.winNotice((long) winnerPrice);
                }
            } else {
                if (ubixSplash != null) {
                    ubixSplash.lossNotice(MerakCustomUtil.getLossInfo(winnerPrice, loseReason, extra));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
