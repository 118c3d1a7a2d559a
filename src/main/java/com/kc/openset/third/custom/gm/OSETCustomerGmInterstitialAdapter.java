/*
 * Bridges the OSET interstitial ad into the mediation SDK's custom interstitial loader. load asks
 * OSETInterstitial for an ad on the configured slot id and reports the outcome through
 * callLoadSuccess or callLoadFail. The loaded ad is kept in mInterstitialAd. isReadyCondition,
 * receiveBidResult, showAd and onDestroy all read that field, so they only act between a
 * successful load and destroy. showAd relays the OSET show, click and close events to the matching
 * mediation callbacks.
 */
package com.kc.openset.third.custom.gm;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.intestitial.OSETInterstitial;
import com.kc.openset.ad.intestitial.OSETInterstitialAd;
import com.kc.openset.ad.listener.OSETInterstitialAdLoadListener;
import com.kc.openset.ad.listener.OSETInterstitialListener;

import java.util.Map;

/**
 * OSET自定义对接GroMore平台插全屏适配器
 */
public class OSETCustomerGmInterstitialAdapter extends MediationCustomInterstitialLoader {

    /**
     * Set only by a successful load and cleared by onDestroy. Null means no ad is held, and every
     * method checks for that before touching it.
     */
    private OSETInterstitialAd mInterstitialAd;//插全屏广告对象

    /**
     * 是否客户端竞价
     *
     * @return true 是， false 不是
     */
    public boolean isClientBidding() {
        // Only bidding type 1 is treated as client bidding. Any other value takes the plain
        // load-success path, with no price.
        return (getBiddingType() == 1);
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready only when an ad is held and OSET still reports it usable. A missing ad counts as
        // not ready.
        if (mInterstitialAd != null) {
            return mInterstitialAd.isUsable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        GmThreadUtils.runOnThreadPool(() -> {

            //获取广告位id
            String posId = serviceConfig.getADNNetworkSlotId();
            // The OSET loader is given an Activity, so any other Context fails at once with code
            // 70010 and no request is made.
            if (context instanceof Activity) {
                OSETInterstitial.getInstance()
                        .setContext((Activity) context)
                        .setPosId(posId)
                        .loadAd(new OSETInterstitialAdLoadListener() {
                            @Override
                            public void onLoadSuccess(OSETInterstitialAd interstitialAd) {
                                if (interstitialAd != null) {
                                    mInterstitialAd = interstitialAd;
                                    //客户端竞价
                                    if (isClientBidding()) {
                                        int price = mInterstitialAd.getECPM();
                                        // A negative eCPM is clamped to zero before it is
                                        // reported. For example, -5 becomes 0 while 1200 stays
                                        // 1200.
                                        price = price < 0 ? 0 : price;
                                        callLoadSuccess(price);
                                    } else {
                                        callLoadSuccess();
                                    }
                                }
                            }

                            @Override
                            public void onLoadFail(String code, String message) {
                                int errorCode = 70036;
                                try {
                                    // OSET reports its codes as strings. A numeric code such as
                                    // "40001" is passed on as 40001. A null or non-numeric code
                                    // throws NumberFormatException and leaves the fallback 70036.
                                    errorCode = Integer.parseInt(code);
                                } catch (Exception ignored) {
                                }
                                callLoadFail(errorCode, message);
                            }
                        });
            } else {
                callLoadFail(70010, "context is not Activity");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the OSET ad and clears the field, so later readiness checks report not ready
        // and bid results are ignored.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        if (mInterstitialAd != null) {
            BidAdInfo mediaInfo = new BidAdInfo();
            // The double price is truncated toward zero for BidAdInfo, so 12.9 becomes 12.
            mediaInfo.setPrice((int) winnerPrice);
            // Tells OSET whether its ad won or lost the mediation auction, with the winning price
            // either way. Without a held ad the result is dropped.
            if (win) {
                mInterstitialAd.bidSuccess(mediaInfo);
            } else {
                mInterstitialAd.bidFail(mediaInfo);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        GmThreadUtils.runOnUIThreadByThreadPool(() -> {
            // Shows nothing if no ad is held or if the ad is no longer usable.
            if (null != mInterstitialAd && mInterstitialAd.isUsable()) {
                mInterstitialAd.showAd(activity, new OSETInterstitialListener() {
                    @Override
                    public void onShow() {
                        callInterstitialShow();
                    }

                    @Override
                    public void onClick() {
                        callInterstitialAdClick();
                    }

                    @Override
                    public void onClose() {
                        callInterstitialClosed();
                    }

                    @Override
                    public void onError(String code, String message) {
                    }
                });
            }
        });
    }

}
