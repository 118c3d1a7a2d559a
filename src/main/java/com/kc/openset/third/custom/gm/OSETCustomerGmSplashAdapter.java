/*
 * Bridges the OSET splash ad into the mediation SDK's custom splash loader. load stores the
 * Context, then asks OSETSplash for an ad on the configured slot id. It reports success, with a
 * price under client bidding, or failure, including when OSET returns a null ad. The ad kept in
 * mSplashAd is read by isReadyCondition, receiveBidResult and showAd and is released by onDestroy.
 * showAd relies on an earlier load, because it reuses the stored Context as the Activity that
 * hosts the ad in the given container.
 */
package com.kc.openset.third.custom.gm;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.listener.OSETSplashAdLoadListener;
import com.kc.openset.ad.listener.OSETSplashListener;
import com.kc.openset.ad.splash.OSETSplash;
import com.kc.openset.ad.splash.OSETSplashAd;

import java.util.Map;

/**
 * OSET自定义对接GroMore平台开屏适配器
 */
public class OSETCustomerGmSplashAdapter extends MediationCustomSplashLoader {

    /**
     * Set on a successful load and cleared by onDestroy. Null means nothing can be shown or bid
     * on.
     */
    private OSETSplashAd mSplashAd;//开屏广告对象
    /**
     * Kept from load for use in showAd. load only requests an ad when this is an Activity.
     */
    private Context mContext;

    /**
     * 是否是客户端竞价
     *
     * @return true 是，false 不是
     */
    public boolean isClientBidding() {
        // Only bidding type 1 counts as client bidding.
        return (getBiddingType() == 1);
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Not ready without an ad, or once OSET reports the ad unusable.
        if (mSplashAd != null) {
            return mSplashAd.isUsable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Stored before dispatching, so both the task and a later showAd read the same Context.
        this.mContext = context;
        GmThreadUtils.runOnThreadPool(() -> {
            //获取广告位id
            String posId = serviceConfig.getADNNetworkSlotId();
            // A non-Activity Context fails with code 70010 and no request is made.
            if (mContext instanceof Activity) {
                OSETSplash.getInstance()
                        .setContext((Activity) mContext)
                        .setPosId(posId)
                        .loadAd(new OSETSplashAdLoadListener() {
                            @Override
                            public void onLoadSuccess(OSETSplashAd splashAd) {
                                if (splashAd != null) {
                                    mSplashAd = splashAd;
                                    //客户端竞价
                                    if (isClientBidding()) {
                                        int price = mSplashAd.getECPM();
                                        // A negative eCPM is clamped, so -2 is reported as 0.
                                        price = price < 0 ? 0 : price;
                                        callLoadSuccess(price);
                                    } else {
                                        callLoadSuccess();
                                    }
                                } else {
                                    // A null ad is turned into a load failure with code 70024, so
                                    // the mediation SDK still receives a result.
                                    callLoadFail(70024, "广告数据为空！");
                                }
                            }

                            @Override
                            public void onLoadFail(String code, String message) {
                                int errorCode = 70036;
                                try {
                                    // "3001" becomes 3001. A null or non-numeric code keeps the
                                    // fallback 70036.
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
        // Destroys the OSET ad and nulls the field, so readiness reports not ready afterwards.
        if (mSplashAd != null) {
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        if (mSplashAd != null) {
            BidAdInfo mediaInfo = new BidAdInfo();
            // The price is truncated toward zero, so 20.9 becomes 20.
            mediaInfo.setPrice((int) winnerPrice);
            if (win) {
                mSplashAd.bidSuccess(mediaInfo);
            } else {
                mSplashAd.bidFail(mediaInfo);
            }
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        GmThreadUtils.runOnUIThreadByThreadPool(() -> {
            // Shows only when an ad is held and a container is given.
            if (null != mSplashAd && container != null) {
                // Clears the container first, so the splash view is its only content.
                container.removeAllViews();
                // Uses the Context stored by load as the hosting Activity.
                mSplashAd.showAd((Activity) mContext, container, new OSETSplashListener() {
                    @Override
                    public void onShow() {
                        callSplashAdShow();
                    }

                    @Override
                    public void onClick() {
                        callSplashAdClicked();
                    }

                    @Override
                    public void onClose() {
                        callSplashAdDismiss();
                    }

                    @Override
                    public void onError(String code, String message) {
                    }
                });
            }
        });
    }
}
