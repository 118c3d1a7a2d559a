/*
 * Bridges a splash ad from the SAAlliance SDK into a GroMore custom splash loader. load runs on a
 * worker thread: it builds request params from the service config and ad slot, creates an
 * SAAllianceAd from the Activity context and requests a splash. When the splash arrives, the load
 * listener stores it and its ECPM string, wires show, click, skip and time-over events to the
 * mediation callbacks, and sets loadResult before reporting success. showAd, isReadyCondition and
 * receiveBidResult rely on the state that load leaves behind, and onDestroy releases the splash on
 * the UI thread.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class YTCustomerSplashAdapter extends MediationCustomSplashLoader {
    private static final String TAG = "YtCustomerSplash";
    /**
     * Created in load and reused by showAd and receiveBidResult; stays null when the context is
     * not an Activity or creation fails.
     */
    private SAAllianceAd saAllianceAd;
    /**
     * Set only when onSplashAdLoad receives a non-null ad and cleared by onDestroy;
     * isReadyCondition treats null as not ready.
     */
    private SASplashAd splashAd;
    /**
     * Raw ECPM string taken from the loaded ad; getEcpm turns it into a number.
     */
    private String ecpm;
    /**
     * Becomes true only after the interaction listener is attached, so isReadyCondition needs both
     * this flag and splashAd before it reports ready.
     */
    private boolean loadResult = false;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        // The whole request runs on the thread pool; each early exit reports through callLoadFail
        // before returning.
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {

                SAAllianceAdParams saAllianceAdParams = new SAAllianceAdParams();
                //请设置您的广告位id
                saAllianceAdParams.setPosId(mediationCustomServiceConfig.getADNNetworkSlotId());
                try {
                    // Mute is copied only when both the slot and its mediation slot exist; any
                    // exception here is logged and the load goes on without a mute setting.
                    if(adSlot!=null&&adSlot.getMediationAdSlot()!=null){
                        saAllianceAdParams.setMute(adSlot.getMediationAdSlot().isMuted());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "adSlot fail:" + e.getMessage());
                }
                // The SAAlliance ad is created from an Activity, so a null or non-Activity context
                // fails the load before any SDK call.
                if (context == null || !(context instanceof Activity)) {
                    callLoadFail(393219, "please check context");
                    return;
                }
                saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity) context);
                if (saAllianceAd == null) {
                    callLoadFail(393218, "create SAAllianceAd fail");
                    return;
                }
                saAllianceAd.loadSASplashAd(saAllianceAdParams, null, 3000, new SASplashAdLoadListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e(TAG, "onAdError, error code = " + code + ", error msg = " + msg);
                        callLoadFail(code, msg);
                    }

                    @Override
                    public void onTimeOut() {
                        callLoadFail(393217, "load splash ad time out");
                    }

                    @Override
                    public void onSplashAdLoad(SASplashAd saSplashAd) {
                        if (saSplashAd == null) {
                            callLoadFail(393218, "load fail, saSplashAd is null");
                            return;
                        }
                        YTCustomerSplashAdapter.this.splashAd = saSplashAd;
                        ecpm = splashAd.getECPM();
                        saSplashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.i(TAG, "onAdShow");
                                callSplashAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                Log.i(TAG, "onAdClick");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdSkip() {
                                Log.i(TAG, "onAdSkip");
                                callSplashAdSkip();
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.i(TAG, "onAdTimeOver");
                                // The natural end of the splash is reported as a dismiss, while a
                                // user skip goes through callSplashAdSkip instead.
                                callSplashAdDismiss();
                            }
                        });
                        loadResult = true;

                        // With client bidding the parsed price rides on the success call: an ECPM
                        // of "8.5" reports 8.5, and a null or empty ECPM reports 0.0; otherwise
                        // success carries no price.
                        if (isClientBidding()) {
                            callLoadSuccess(getEcpm());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    // Resource loading is not reported separately; success has already been
                    // signalled from onSplashAdLoad.
                    @Override
                    public void onResourceLoad() {

                    }
                });
            }
        });


    }


    @Override
    public void showAd(final ViewGroup viewGroup) {
        // Shown on the UI thread after clearing the container, so the splash becomes its only
        // content; nothing happens if load never created saAllianceAd or the container is null.
        YTThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (saAllianceAd != null && viewGroup != null) {
                    viewGroup.removeAllViews();
                    saAllianceAd.showSplash(viewGroup);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // The SDK ad is destroyed on the UI thread and the reference dropped, so isReadyCondition
        // reports not ready afterwards.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
            }
        });
    }


    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The check runs on the pool and the caller waits at most 500 ms; a timeout, an
        // interruption, an exception in the task or a null result all yield AD_IS_NOT_READY.
        Future<MediationConstant.AdIsReadyStatus> result = YTThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (splashAd == null || !loadResult) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
            }
        });
        try {
            MediationConstant.AdIsReadyStatus r = result.get(500, TimeUnit.MILLISECONDS);
            if (r == null) {
                r = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
            return r;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * Null or empty gives 0.0; "12.34" gives 12.34.
     */
    public Double getEcpm() {
        if (ecpm == null || ecpm.isEmpty()) {
            return 0D;
        } else {
            return Double.parseDouble(ecpm);
        }
    }

    /**
     * load uses this to decide whether success carries a price; only bidding type 1 qualifies.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean isWin, double ecpm, int loseReason, Map<String, Object> adExtraData) {
        super.receiveBidResult(isWin, ecpm, loseReason, adExtraData);
        // Both outcomes go to saAllianceAd in CNY with OTHER_ADN; extra data is copied into a new
        // HashMap when present and stays null otherwise.
        if (isWin) {
            saAllianceAd.notifyBiddingWin((float) ecpm, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, adExtraData == null ? null : new HashMap<>(adExtraData));
        } else {
            // Lose reason 1 maps to PRICE_LOW and every other value to LOAD_TIMEOUT, so reason 2
            // is reported as a timeout.
            saAllianceAd.notifyBiddingLose((float) ecpm, CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, loseReason == 1 ? LoseReasonEnum.PRICE_LOW : LoseReasonEnum.LOAD_TIMEOUT, adExtraData == null ? null : new HashMap<>(adExtraData));
        }
    }
}
