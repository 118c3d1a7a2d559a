/*
 * Wraps one SDK NativeExpressAd as a mediation native ad marked as express. The constructor stores
 * the ad and, under client bidding, its price. render starts SDK rendering and passes click,
 * exposure, render and close events to the mediation callbacks. getExpressView then hands over the
 * SDK's view. isReadyCondition, onDestroy and receiveBidResult pass readiness, teardown and the
 * auction outcome to the same ad.
 */
package com.evvolin.gm.adapter;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.nativee.express.NativeExpressAd;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

import java.util.Map;

public class MerakCustomNativeExpressAd extends MediationCustomNativeAd {

    /**
     * Set once in the constructor and read by every later method; the null checks in those methods
     * send a missing ad to the fallback branches.
     */
    private NativeExpressAd expressAd;

    public MerakCustomNativeExpressAd(boolean isClientBidding, NativeExpressAd expressAd) {
        this.expressAd = expressAd;
        // Marks this mediation ad as express-rendered, so its content is supplied as a view rather
        // than as assets.
        setExpressAd(true);
        if (isClientBidding) {
            //client回传竞胜出价
            setBiddingPrice(expressAd.getPrice());
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (expressAd != null) {
            // An ad that the SDK reports as invalid is reported as expired, not as merely unready.
            return expressAd.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public void render() {
        super.render();
        NativeExpressAd expressAd = this.expressAd;
        expressAd.renderExpressNativeAd(new UBiXNativeExpressInteractionListener() {
            @Override
            public void onAdClicked(View clickView) {
                Log.i(getClass().getName(), "onAdClicked");
                callAdClick();
            }

            @Override
            public void onAdExposed() {
                Log.i(getClass().getName(), "onAdExposed");
                callAdShow();
            }

            @Override
            public void onAdExposeFailed(AdError error) {
                // A failed exposure is only logged; no mediation callback is made for it.
                Log.i(getClass().getName(), "onAdExposeFailed");
            }

            @Override
            public void onAdRenderSucceed(View view) {
                Log.i(getClass().getName(), "onAdRenderSucceed");
                // Render success is reported with the fixed values -1 and -2. The rendered view
                // itself is fetched later through getExpressView, not taken from this callback.
                callRenderSuccess(-1, -2);
            }

            @Override
            public void onAdRenderFailed(AdError error) {
                Log.i(getClass().getName(), "onAdRenderFailed " + error.getErrorMessage());
                callRenderFail(null, error.getErrorCode(), error.getErrorMessage());
            }

            @Override
            public void onAdClosed() {
                Log.i(getClass().getName(), "onAdClosed");
                // Closing the ad is reported to mediation as a dislike selection, with index -1
                // and a fixed reason string.
                callDislikeSelected(-1, "NativeExpressAd_Closed");
            }
        });
    }

    @Override
    public View getExpressView() {
        // Returns null when no ad is held; otherwise returns whatever view the SDK currently
        // holds.
        return expressAd != null ? expressAd.getNativeExpressView() : null;
    }

    @Override
    public void onDestroy() {
        // The mediation base is torn down first, then the SDK ad is released.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        Log.i(getClass().getName(), "receiveBidResult b= "+win+";v="+winnerPrice+";i="+loseReason);
        try {
            // Checks that the loss-info class exists. If the SDK lacks it, the exception is caught
            // below and neither a win nor a loss notice is sent, so the auction report becomes a
            // logged no-op instead of a crash.
            Class.forName("com.evvolin.ssp.open.UBiXAdLossInfo");
            if (win) {
                if (expressAd != null) {
                    // The cast truncates the price: 12.9 becomes 12.
                    expressAd.winNotice((long) winnerPrice);
                }
            } else {
                if (expressAd != null) {
                    expressAd.lossNotice(MerakCustomUtil.getLossInfo(winnerPrice, loseReason, extra));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
