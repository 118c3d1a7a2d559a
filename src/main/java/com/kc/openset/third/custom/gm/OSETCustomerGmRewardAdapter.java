/*
 * Bridges the OSET rewarded video ad into the mediation SDK's custom reward loader. load asks
 * OSETRewardVideo for an ad on the configured slot id. It reports success, with a clamped eCPM
 * price under client bidding, or it reports failure. The loaded ad is kept in mRewardAd, which
 * isReadyCondition, receiveBidResult and showAd read. showAd relays OSET playback events to the
 * mediation callbacks: the OSET reward signal becomes a reward-verify call and the video end
 * becomes a completion call.
 */
package com.kc.openset.third.custom.gm;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.listener.OSETRewardAdLoadListener;
import com.kc.openset.ad.listener.OSETRewardListener;
import com.kc.openset.ad.reward.OSETRewardAd;
import com.kc.openset.ad.reward.OSETRewardVideo;

import java.util.Map;

/**
 * OSET自定义对接GroMore平台激励视频适配器
 */
public class OSETCustomerGmRewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Assigned only on a successful load. Every method that uses it checks for null first.
     */
    private OSETRewardAd mRewardAd;//激励视频广告对象

    /**
     * 是否客户端竞价
     *
     * @return true 是， false 不是
     */
    public boolean isClientBidding() {
        // Only bidding type 1 counts as client bidding.
        return (getBiddingType() == 1);
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Not ready when no ad is held, or once OSET reports the ad unusable.
        if (mRewardAd != null) {
            return mRewardAd.isUsable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        GmThreadUtils.runOnThreadPool(() -> {
            //获取广告位id
            String posId = serviceConfig.getADNNetworkSlotId();
            // A non-Activity Context fails with code 70010 before any request is made.
            if (context instanceof Activity) {
                OSETRewardVideo.getInstance()
                        .setContext((Activity) context)
                        .setPosId(posId)
                        .loadAd(new OSETRewardAdLoadListener() {
                            @Override
                            public void onLoadSuccess(OSETRewardAd rewardAd) {
                                if (rewardAd != null) {
                                    mRewardAd = rewardAd;
                                    //客户端竞价
                                    if (isClientBidding()) {
                                        int price = mRewardAd.getECPM();
                                        // A negative eCPM is reported as 0, so -1 becomes 0, while
                                        // 300 stays 300.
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
                                    // A numeric string code passes through, so "2002" becomes
                                    // 2002. A null code or other text keeps 70036.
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
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        if (mRewardAd != null) {
            BidAdInfo mediaInfo = new BidAdInfo();
            // The price is truncated toward zero, so 15.6 becomes 15.
            mediaInfo.setPrice((int) winnerPrice);
            // Reports win or loss to OSET with the winning price. The result is dropped when no ad
            // is held.
            if (win) {
                mRewardAd.bidSuccess(mediaInfo);
            } else {
                mRewardAd.bidFail(mediaInfo);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        GmThreadUtils.runOnUIThreadByThreadPool(() -> {
            // Nothing is shown unless an ad is held and is still usable.
            if (null != mRewardAd && mRewardAd.isUsable()) {
                mRewardAd.showAd(activity, new OSETRewardListener() {

                    @Override
                    public void onShow() {
                        callRewardVideoAdShow();
                    }

                    @Override
                    public void onClick() {
                        callRewardVideoAdClick();
                    }

                    @Override
                    public void onClose() {
                        callRewardVideoAdClosed();
                    }

                    @Override
                    public void onReward() {
                        // The reward item carries amount 0, an empty name and no custom data, and
                        // it always reports the reward as verified. The mediation SDK therefore
                        // receives every OSET onReward as a verified reward.
                        callRewardVideoRewardVerify(new MediationRewardItem() {

                            @Override
                            public float getAmount() {
                                return 0;
                            }

                            @Override
                            public String getRewardName() {
                                return "";
                            }

                            @Override
                            public boolean rewardVerify() {
                                return true;
                            }

                            @Override
                            public Map<String, Object> getCustomData() {
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onError(String code, String message) {
                        // The OSET error code and message are dropped. The mediation SDK only
                        // learns that an error occurred.
                        callRewardVideoError();
                    }

                    @Override
                    public void onServiceResponse(int status) {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoEnd() {
                        // Completion is signalled from OSET's onVideoEnd, separately from the
                        // reward signal above.
                        callRewardVideoComplete();
                    }
                });
            }
        });
    }
}
