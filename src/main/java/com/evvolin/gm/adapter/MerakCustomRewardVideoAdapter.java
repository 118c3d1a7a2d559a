/*
 * Runs an SDK rewarded video as a mediation custom reward-video loader. load creates the SDK
 * manager on a pool thread, registers a listener and starts loading. The listener turns each SDK
 * event (load, error, cache, exposure, click, skip, completion, reward, close) into the matching
 * mediation callback. showAd, isReadyCondition, onDestroy and receiveBidResult all act on the
 * single manager stored by load, and each one does nothing or falls back while that manager is
 * still null.
 */
package com.evvolin.gm.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.manager.UBiXAdManager;
import com.evvolin.ssp.open.video.UBiXRewardVideoAdListener;
import com.evvolin.ssp.open.video.UBiXRewardVideoManager;

import java.util.Map;

public class MerakCustomRewardVideoAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Shared state: written on the pool thread in load and read by showAd on the UI thread and by
     * the readiness, destroy and bid methods. It stays null until the load runnable has run.
     */
    private UBiXRewardVideoManager rewardVideoManager;

    @Override
    public void showAd(Activity activity) {
        // Showing is posted to the UI thread. If load has not created the manager yet, the request
        // is silently dropped.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoManager != null) {
                    rewardVideoManager.showRewardVideo(activity);
                }
            }
        });

    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // A new manager replaces any earlier one on each load, and the earlier one is not
                // destroyed here.
                rewardVideoManager = UBiXAdManager.createRewardVideoAd();
                rewardVideoManager.loadRewardVideoAd(context.getApplicationContext(), config.getADNNetworkSlotId(), new UBiXRewardVideoAdListener() {

                    @Override
                    public void onAdLoadSucceed() {
                        Log.i(getClass().getName(), "onVideoLoadSucceed");
                        // The price is passed only under client bidding; otherwise load success
                        // carries no price.
                        if (isClientBidding()) {
                            callLoadSuccess(rewardVideoManager.getPrice());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        Log.i(getClass().getName(), "onError errorCode=" + adError.getErrorCode() + ",ErrorMessage=" + adError.getErrorMessage());
                        callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                    }

                    @Override
                    public void onVideoCached() {
                        Log.i(getClass().getName(), "onVideoCached");
                        // Video caching is reported separately from load success and may arrive
                        // after it.
                        callAdVideoCache();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i(getClass().getName(), "onVideoClosed");
                        callRewardVideoAdClosed();
                    }

                    @Override
                    public void onVideoClicked() {
                        Log.i(getClass().getName(), "onVideoClicked");
                        callRewardVideoAdClick();
                    }

                    @Override
                    public void onAdExposed() {
                        Log.i(getClass().getName(), "onVideoExposed");
                        callRewardVideoAdShow();
                    }

                    @Override
                    public void onVideoSkipped() {
                        Log.i(getClass().getName(), "onVideoSkipped");
                        callRewardVideoSkippedVideo();
                    }

                    @Override
                    public void onVideoPlayStarted() {
                        // Playback start is only logged; no mediation callback corresponds to it.
                        Log.i(getClass().getName(), "onVideoPlayStarted");
                    }

                    @Override
                    public void onVideoPlayCompleted() {
                        Log.i(getClass().getName(), "onVideoPlayCompleted");
                        callRewardVideoComplete();
                    }

                    @Override
                    public void onVideoRewarded() {
                        Log.i(getClass().getName(), "onVideoRewarded");
                        // Every SDK reward event is reported as verified, with amount 0, an empty
                        // reward name and no custom data; no reward details are read from the SDK.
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
                });
                // Starts the request only after the listener is in place.
                rewardVideoManager.loadAd();
            }
        });

    }

    // bidding type 1 is client bidding
    public boolean isClientBidding() {
        // Type 1 is treated as client bidding; any other value, including 0, counts as not client
        // bidding.
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (rewardVideoManager != null) {
            // Before load has created the manager, readiness falls back to the base class; after
            // that, the SDK's validity alone decides between ready and expired.
            return rewardVideoManager.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardVideoManager != null) {
            // The SDK manager is released after the mediation base; the field itself is not
            // cleared.
            rewardVideoManager.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        Log.i(getClass().getName(), "receiveBidResult b= "+win+";v="+winnerPrice+";i="+loseReason);
        try {
            // If the SDK lacks the loss-info class, this throws, and the catch below skips both
            // notices.
            Class.forName("com.evvolin.ssp.open.UBiXAdLossInfo");
            if (win) {
                if (rewardVideoManager != null) {
                    // The cast drops the fraction: a winning price of 5.99 is sent as 5.
                    rewardVideoManager.winNotice((long) winnerPrice);
                }
            } else {
                if (rewardVideoManager != null) {
                    rewardVideoManager.lossNotice(MerakCustomUtil.getLossInfo(winnerPrice, loseReason, extra));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
