// Stand-in for a missing part of the (anonymised) OSET ad SDK's mediation adapter of the first
// commit, whose sources are not in it and cannot be had: one OSET feed ad as a mediated express ad.
package com.kc.openset.third.custom.gm;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.kc.openset.ad._native.OSETNativeAd;
import com.kc.openset.ad.listener.OSETNativeListener;

public class OSETCustomerGmNativeExpressAd extends MediationCustomNativeAd {
    private final Activity activity;
    private OSETNativeAd nativeAd;
    private View expressView;

    public OSETCustomerGmNativeExpressAd(Activity activity, OSETNativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        setExpressAd(true);
    }

    @Override
    public void render() {
        GmThreadUtils.runOnUIThreadByThreadPool(() -> {
            if (nativeAd == null) {
                return;
            }
            nativeAd.render(activity, new OSETNativeListener() {
                @Override
                public void onRenderSuccess(View view) {
                    expressView = view;
                    callRenderSuccess(-1, -2);
                }

                @Override
                public void onShow(View view) {
                    callAdShow();
                }

                @Override
                public void onClick(View view) {
                    callAdClick();
                }

                @Override
                public void onClose(View view) {
                    callDislikeSelected(-1, "closed");
                }

                @Override
                public void onError(String code, String message) {
                    int errorCode = 70036;
                    try {
                        errorCode = Integer.parseInt(code);
                    } catch (Exception ignored) {
                    }
                    callRenderFail(null, errorCode, message);
                }
            });
        });
    }

    @Override
    public View getExpressView() {
        return expressView;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return nativeAd != null && nativeAd.isUsable()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
