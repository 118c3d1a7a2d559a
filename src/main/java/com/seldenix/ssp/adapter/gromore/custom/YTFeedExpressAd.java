/*
 * Wraps an SAExpressFeedAd as a GroMore express native ad. The constructor attaches interaction
 * and video listeners that turn SDK events into mediation callbacks, and it applies the ECPM as
 * the bidding price when one is given. render asks the SDK ad to render on a worker thread.
 * getExpressView returns non-null only after onRenderSuccess has stored the SDK view, so render
 * must finish before the view is fetched. onDestroy destroys the SDK ad on the UI thread.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdVideoListener;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

public class YTFeedExpressAd extends MediationCustomNativeAd {
    private static final String TAG = "YtCustomerFeedExpress";
    /**
     * Stays null until the SDK reports a successful render; its children are removed when the ad
     * is closed.
     */
    public View expressView;
    private SAExpressFeedAd saExpressFeedAd;
    private Context context;

    public YTFeedExpressAd(Context context, SAExpressFeedAd SAExpressFeedAd, AdSlot adSlot, String ecpm) {
        this.saExpressFeedAd = SAExpressFeedAd;
        this.context = context;
        // Marked as express, so the rendered view is supplied through getExpressView.
        setExpressAd(true);
        SAExpressFeedAd.setExpressFeedAdInteractionListener(new SAExpressFeedAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                callAdShow();
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                callAdClick();
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                // A close from the SDK is reported to mediation as dislike option 1 with its
                // reason text; the rendered view is then treated as a ViewGroup and emptied.
                callDislikeSelected(1, "用户不感兴趣");
                if (expressView != null) {
                    ((ViewGroup) expressView).removeAllViews();
                }
            }

            @Override
            public void onRenderFail(int code, String msg) {
                Log.e(TAG, "onRenderFail, error code = " + code + ", error msg = " + msg);
                callRenderFail(null, code, msg);
            }

            @Override
            public void onRenderSuccess(View view) {
                // Stored before callRenderSuccess, so getExpressView already returns the view when
                // mediation reacts to the success call.
                expressView = view;
                callRenderSuccess(-1,-2);
            }
        });
        // Video load is not forwarded; the remaining playback events map one to one onto mediation
        // video callbacks.
        SAExpressFeedAd.setExpressFeedAdVideoListener(new SAExpressFeedAdVideoListener() {
            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoStartPlay() {
                callVideoStart();
            }

            @Override
            public void onVideoPause() {
                callVideoPause();
            }

            @Override
            public void onVideoResume() {
                callVideoResume();
            }

            @Override
            public void onVideoComplete() {
                callVideoCompleted();
            }

            @Override
            public void onVideoError(int code, String msg) {
                callVideoError(code, msg);
            }
        });

        // Only a non-empty ECPM sets a price; for example "3.2" sets 3.2, while null or empty
        // leaves no bidding price.
        if (ecpm != null && !ecpm.isEmpty()) {
           setBiddingPrice(Double.parseDouble(ecpm));
        }
    }

    @Override
    public void render() {
        super.render();
        // Runs on the pool; once onDestroy has nulled the ad, the render fails with code -1
        // instead of calling the SDK, and a real render reports back through onRenderSuccess or
        // onRenderFail.
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (saExpressFeedAd == null) {
                    callRenderFail(null, -1, "SAExpressFeedAd is null");
                    return;
                }
                saExpressFeedAd.render();
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Reflects only that the SDK ad has not been destroyed, not whether render has finished.
        if (saExpressFeedAd != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public View getExpressView() {
        Log.i(TAG, "getExpressView: ");
        if (expressView == null) {
            Log.e(TAG, "ad view is null, please check if load/render is finish");
        }
        return expressView;
    }


    @Override
    public boolean hasDislike() {
        // Dislike is supported because onAdClose reports through callDislikeSelected.
        return true;
    }


    @Override
    public void onDestroy() {
        // After destroy the field is nulled, so later render calls fail at once and
        // isReadyCondition reports not ready.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (saExpressFeedAd != null) {
                    saExpressFeedAd.destroy();
                    saExpressFeedAd = null;
                }
            }
        });
    }


}
