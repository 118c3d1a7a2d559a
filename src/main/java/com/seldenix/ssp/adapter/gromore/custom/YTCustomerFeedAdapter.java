/*
 * Bridges SAAllianceAd feed ads into the mediation native loader, in one of two modes chosen by
 * isNativeAd and isExpressRender. load runs on YTThreadUtils' pool and builds the request from the
 * slot id and mute flag. It then either wraps a self-rendered feed ad in YTFeedNativeAd or wraps
 * each template ad in YTFeedExpressAd before calling callLoadSuccess. The SAAllianceAd created
 * during load is kept so that receiveBidResult can report the auction outcome through it.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.SAAllianceNativeFeedAdData;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.ad.api.nativead.SANativeFeedAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.adapter.gromore.common.YTErrorType;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.seldenix.ssp.adapter.gromore.utils.YTUIUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YTCustomerFeedAdapter extends MediationCustomNativeLoader {

    private static final String TAG = "YtCustomerNative";
    /**
     * Width and height are per instance, so each instance keeps its own slot size.
     */
    private int width;
    /**
     * Height starts at 0 and width at Java's default 0; both are overwritten only on the express
     * path.
     */
    private int height = 0;
    /**
     * Set during load and used by receiveBidResult; it stays null when the context is not an
     * Activity.
     */
    private SAAllianceAd saAllianceAd;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The placement id from the mediation config becomes the request's position id in
                // both modes.
                String placementId = mediationCustomServiceConfig.getADNNetworkSlotId();
                SAAllianceAdParams allianceAdParams = new SAAllianceAdParams();
                allianceAdParams.setPosId(placementId);
                // Reading the mute flag may throw; the error is only logged and the load goes on
                // without setting mute.
                try {
                    if (adSlot != null && adSlot.getMediationAdSlot() != null) {
                        allianceAdParams.setMute(adSlot.getMediationAdSlot().isMuted());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "adSlot fail:" + e.getMessage());
                }
                // Ad creation needs an Activity; any other context ends the load with
                // ERROR_CODE_NO_CONTEXT before a request is made.
                if (context != null && context instanceof Activity) {
                    saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity) context);
                    if (saAllianceAd == null) {
                        callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "create SAAllianceAd fail");
                        return;
                    }
                    // Native mode is tested first, so if both modes were reported the
                    // self-rendered path wins.
                    if (isNativeAd()) {
                        saAllianceAd.loadSANativeFeedAd(allianceAdParams, new SANativeFeedAdLoadListener() {
                            @Override
                            public void onNativeFeedAdLoad(SAAllianceNativeFeedAdData saAllianceNativeFeedAdData) {
                                if (saAllianceNativeFeedAdData == null) {
                                    callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "load fail, saAllianceNativeFeedAdData is null");
                                    return;
                                }
                                // The native path yields exactly one ad, passed on as a
                                // single-item list.
                                List<MediationCustomNativeAd> list = new ArrayList<>();
                                YTFeedNativeAd ytFeedNativeAd = new YTFeedNativeAd(saAllianceNativeFeedAdData, adSlot, context);
                                list.add(ytFeedNativeAd);
                                callLoadSuccess(list);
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
                    } else if (isExpressRender()) {
                        // 模板化渲染宽高需要调整
                        width = (int) YTUIUtils.px2dip(context, adSlot.getImgAcceptedWidth());
                        // Slot sizes arrive in pixels and are converted to dip, and the int cast
                        // drops any fraction. A width of zero or below, or a negative height,
                        // fails the load with ERROR_CODE_NO_PARAMS, while a height of 0 is let
                        // through.
                        height = (int) YTUIUtils.px2dip(context, adSlot.getImgAcceptedHeight());
                        if (width <= 0 || height < 0) {
                            callLoadFail(YTErrorType.ERROR_CODE_NO_PARAMS, "size not set or set error");
                            return;
                        }
                        allianceAdParams.setImageAcceptedWidth(width);
                        allianceAdParams.setImageAcceptedHeight(height);
                        saAllianceAd.loadSAExpressFeedAd(allianceAdParams, null, new SAExpressFeedAdLoadListener() {
                            @Override
                            public void onExpressFeedAdLoad(List<SAExpressFeedAd> list) {
                                // A null or empty list counts as a failure, so callLoadSuccess
                                // only ever receives a non-empty list.
                                if (list == null || list.isEmpty()) {
                                    callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "load fail, SAExpressFeedAd is null");
                                    return;
                                }
                                List<MediationCustomNativeAd> mediationNativeAdList = new ArrayList<>();
                                for (SAExpressFeedAd saExpressFeedAd : list) {
                                    YTFeedExpressAd ytFeedExpressAd = null;
                                    // Under client bidding each wrapper gets its own ad's ECPM
                                    // string; otherwise it gets null.
                                    if (isClientBidding()) {
                                        ytFeedExpressAd = new YTFeedExpressAd(context, saExpressFeedAd, adSlot, saExpressFeedAd.getECPM());
                                    } else {
                                        ytFeedExpressAd = new YTFeedExpressAd(context, saExpressFeedAd, adSlot, null);
                                    }
                                    mediationNativeAdList.add(ytFeedExpressAd);
                                }
                                if (mediationNativeAdList.isEmpty()) {
                                    callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "create YtFeedExpressAd fail");
                                } else {
                                    callLoadSuccess(mediationNativeAdList);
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
                        // Neither mode set: the load is answered with a fail callback.
                        Log.e(TAG, "not available feed ad type");
                        callLoadFail(YTErrorType.ERROR_CODE_LOAD_FAIL, "not available feed ad type");
                    }
                } else {
                    callLoadFail(YTErrorType.ERROR_CODE_NO_CONTEXT, "please check context");
                }
            }
        });
    }

    /**
     * Bidding type 1 is treated as client bidding; it decides whether express ads carry their
     * ECPM.
     */
    public boolean isClientBidding() {
        return this.getBiddingType() == 1;
    }

    // 本方法会收到竞胜与竞败回调
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The price is narrowed to float and extra is copied into a new HashMap, with null kept as
        // null; lose reason 1 maps to PRICE_LOW and any other value maps to LOAD_TIMEOUT.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (win) {
                saAllianceAd.notifyBiddingWin(
                        (float) winnerPrice,
                        CurrencyEnum.CNY,
                        AdnTypeEnum.OTHER_ADN,
                        extra != null ? new HashMap<>(extra) : null);
            } else {
                saAllianceAd.notifyBiddingLose(
                        (float) winnerPrice,
                        CurrencyEnum.CNY,
                        AdnTypeEnum.OTHER_ADN,
                        loseReason == 1 ? LoseReasonEnum.PRICE_LOW : LoseReasonEnum.LOAD_TIMEOUT,
                        extra != null ? new HashMap<>(extra) : null);
            }
        } catch (Exception e) {
            // If load never created saAllianceAd, the resulting exception lands here and is only
            // logged, so the SDK is not told the result.
            Log.e(TAG, "receiveBidResult fail, exception = " + e.getMessage());
        }
    }
}
