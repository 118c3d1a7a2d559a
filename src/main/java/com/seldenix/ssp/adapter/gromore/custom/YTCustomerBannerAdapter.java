/*
 * Bridges the SAAllianceAd banner into the mediation banner loader. load works on YTThreadUtils'
 * pool and creates an SAAllianceAd from the Activity. On success it stores the banner, its ECPM
 * string and its view in fields that getAdView, isReadyCondition, getEcpm, receiveBidResult and
 * onDestroy read later. Interaction events from the banner are forwarded to the matching mediation
 * callbacks, and bid results go back through the same SAAllianceAd that loaded the ad.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.banner.SABannerAd;
import com.seldenix.ssp.ad.api.banner.SABannerAdInteractionListener;
import com.seldenix.ssp.ad.api.banner.SABannerAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.adapter.gromore.common.YTErrorType;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class YTCustomerBannerAdapter extends MediationCustomBannerLoader {

    private SABannerAd bannerAd;
    private View bannerView;
    private String ecpm;
    /**
     * Set only after the view is in place and checked together with bannerAd by isReadyCondition;
     * onDestroy does not reset it, so readiness after destroy rests on bannerAd being null.
     */
    private boolean loadResult = false;
    private static final String TAG = "YtCustomerBanner";
    /**
     * Kept after load because receiveBidResult reports the win or loss through it; it stays null
     * if load never got past the context check.
     */
    private SAAllianceAd saAllianceAd;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {

        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                final String placementId = mediationCustomServiceConfig.getADNNetworkSlotId();
                SAAllianceAdParams allianceAdParams = new SAAllianceAdParams();
                allianceAdParams.setPosId(placementId);
                // Only an Activity can create the ad; an application context or null ends the load
                // with ERROR_CODE_NO_CONTEXT.
                if (context != null && context instanceof Activity) {
                    saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager()
                            .createSAAllianceAd((Activity) context);
                    if (saAllianceAd == null) {
                        callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "create SAAllianceAd fail");
                        return;
                    }
                    saAllianceAd.loadSABannerAd(allianceAdParams, null, new SABannerAdLoadListener() {
                        @Override
                        public void onBannerAdLoad(SABannerAd saBannerAd, View view) {
                            if (saBannerAd == null) {
                                callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "load fail, saBannerAd is null");
                                return;
                            }
                            bannerAd = saBannerAd;
                            // The ECPM string is captured here for getEcpm, which the
                            // client-bidding success path below reports with the load.
                            ecpm = bannerAd.getECPM();
                            bannerAd.setBannerAdInteractionListener(new SABannerAdInteractionListener() {
                                @Override
                                public void onAdError(int i, String s) {
                                    Log.e(TAG, "onAdError, error code = " + i + ", error msg = " + s);
                                    callLoadFail(i, s);
                                }

                                @Override
                                public void onAdShow() {
                                    Log.i(TAG, "onAdShow");
                                    callBannerAdShow();
                                }

                                @Override
                                public void onAdClick() {
                                    Log.i(TAG, "onAdClick");
                                    callBannerAdClick();
                                }

                                @Override
                                public void onAdClose() {
                                    Log.i(TAG, "onAdClose");
                                    callBannerAdClosed();
                                }
                            });
                            // When the SDK hands back no view, a wrap-content FrameLayout is
                            // created and filled by showBanner, so getAdView still has a container
                            // to return.
                            if (view == null) {
                                FrameLayout frameLayout = new FrameLayout(context);
                                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                saAllianceAd.showBanner(frameLayout);
                                bannerView = frameLayout;
                            } else {
                                bannerView = view;
                            }
                            // loadResult is set before the success callback, so a readiness check
                            // made from inside that callback already sees the ad as ready.
                            loadResult = true;
                            // Under client bidding the parsed ECPM goes with the success; other
                            // bidding types report success with no price.
                            if (isClientBidding()) {
                                callLoadSuccess(getEcpm());
                            } else {
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onResourceLoad() {

                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.e(TAG, "onError, error code = " + code + ", error msg = " + message);
                            callLoadFail(code, message);
                        }
                    });
                } else {
                    callLoadFail(YTErrorType.ERROR_CODE_NO_CONTEXT, "please check context");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // Destroy runs on the UI thread and clears bannerAd, after which isReadyCondition reports
        // AD_IS_NOT_READY.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        });
    }

    @Override
    public View getAdView() {
        View view = null;
        // Null until onBannerAdLoad has run; a caller asking earlier gets null and an error log.
        if (bannerView == null) {
            view = null;
            Log.e(TAG, "ad view is null, please check if load finish");
        } else {
            view = bannerView;
        }
        return view;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The status is computed on the pool and waited for at most 500 ms; a timeout, an
        // interruption or any failure in the task is caught and reported as AD_IS_NOT_READY, so
        // the caller is never blocked longer than that.
        Future<MediationConstant.AdIsReadyStatus> r = YTThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (bannerAd == null || !loadResult) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReadyStatus = r.get(500, TimeUnit.MILLISECONDS);
            if (adIsReadyStatus != null) {
                return adIsReadyStatus;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public Double getEcpm() {
        // A missing or empty ECPM counts as 0.0; "12.5" parses to 12.5, while a non-numeric string
        // throws NumberFormatException to the caller.
        return (ecpm == null || ecpm.isEmpty()) ? 0.0 : Double.parseDouble(ecpm);
    }

    public boolean isClientBidding() {
        return this.getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            // The double winner price is narrowed to float and the extra map is copied into a new
            // HashMap; a null extra stays null.
            if (win) {
                saAllianceAd.notifyBiddingWin(
                        (float) winnerPrice,
                        CurrencyEnum.CNY,
                        AdnTypeEnum.OTHER_ADN,
                        extra != null ? new HashMap<>(extra) : null);
            } else {
                // Lose reason 1 maps to PRICE_LOW and every other value maps to LOAD_TIMEOUT; if
                // saAllianceAd was never created the call throws, and the catch only logs it.
                saAllianceAd.notifyBiddingLose(
                        (float) winnerPrice,
                        CurrencyEnum.CNY,
                        AdnTypeEnum.OTHER_ADN,
                        loseReason == 1 ? LoseReasonEnum.PRICE_LOW : LoseReasonEnum.LOAD_TIMEOUT,
                        extra != null ? new HashMap<>(extra) : null);
            }
        } catch (Exception e) {
            Log.e(TAG, "receiveBidResult error" + e.getMessage());
        }
    }

}
