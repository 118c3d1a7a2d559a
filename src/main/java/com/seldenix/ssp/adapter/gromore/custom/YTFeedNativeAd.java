/*
 * Maps self-rendered SAAllianceNativeFeedAdData onto GroMore's native ad fields. The constructor
 * copies app info, an optional bidding price, title, description, images and a video listener from
 * the SDK data. registerView later builds a full-size FrameLayout, hands it and the click views to
 * the SDK for exposure and click tracking, and adds it to the host view group. Exposure, click and
 * video events from the SDK are forwarded to the mediation callbacks, and exceptions in each step
 * are printed rather than thrown.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.seldenix.ssp.ad.api.NMNativeADEventListener;
import com.seldenix.ssp.ad.api.NMPlayerView;
import com.seldenix.ssp.ad.api.SAAllianceNativeFeedAdData;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YTFeedNativeAd extends MediationCustomNativeAd {
    private static final String TAG = "YtFeedNativeAd";
    /**
     * SDK data read by the constructor for content and by registerView for event tracking.
     */
    private SAAllianceNativeFeedAdData nativeAdData;
    private String ecpm;
    /**
     * Used to build the video view and the container in registerView.
     */
    private Context context;

    /**
     * App info, bidding price and content setup sit in separate try blocks, so a failure in app
     * info or bidding does not leave later fields such as title and images unset.
     */
    public YTFeedNativeAd(SAAllianceNativeFeedAdData saAllianceNativeFeedAdData, AdSlot adSlot, Context context) {
        this.nativeAdData = saAllianceNativeFeedAdData;
        this.context = context;
        setExpressAd(false);
        try {
            MediationNativeAdAppInfo saAppInfo = new MediationNativeAdAppInfo();
            saAppInfo.setAppName(nativeAdData.getApkName());
            saAppInfo.setPermissionsUrl(nativeAdData.getPermissionUrl());
            saAppInfo.setPrivacyAgreement(nativeAdData.getPrivacyUrl());
            saAppInfo.setVersionName(nativeAdData.getVersionName());

            // Intro and publisher are passed through the extra map under the keys AppIntro and
            // AppPublisher.
            Map<String, Object> appInfoExtra = new HashMap<>();
            appInfoExtra.put("AppIntro", saAllianceNativeFeedAdData.getAppIntro());
            appInfoExtra.put("AppPublisher", saAllianceNativeFeedAdData.getAppPublisher());
            saAppInfo.setAppInfoExtra(appInfoExtra);

            setNativeAdAppInfo(saAppInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Client bidding needs a parseable ECPM; a null or non-numeric value throws and leaves
            // the bidding price unset.
            if (isClientBidding()) {
                setBiddingPrice(Double.parseDouble(nativeAdData.getECPM()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setTitle(nativeAdData.getTitle());
            setDescription(nativeAdData.getDesc());
            //设置广告图片模式
            setAdImageMode(3);
            //设置列表
            setImageList(nativeAdData.getImgUrl());
            //关于视频的设置
            NMPlayerView nmPlayerView = nativeAdData.getNmApAdVideo(context);
            // When the SDK returns no video view, no listener is attached and none of the video
            // callbacks below are forwarded.
            if (nmPlayerView != null) {
                nmPlayerView.setNMApAdNativeVideoviewListener(videoViewListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerView(Activity activity, final ViewGroup viewGroup, final List<View> clickViewList, List<View> creativeViewList, List<View> list1, MediationViewBinder mediationViewBinder) {
        // The base registration runs first; the SDK registration below is added on top of it.
        super.registerView(activity, viewGroup, clickViewList, creativeViewList, list1, mediationViewBinder);
        //设置交互回调，如果需要，请传入自己的点击view
        try {
            // A new container is built on each call; the click list is cast to ArrayList, so any
            // other List type throws, and the catch prints it without registering or adding the
            // container.
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.nativeAdData.registerPACAViews(activity, container, (ArrayList<View>) clickViewList, new NMNativeADEventListener() {
                @Override
                public void onAdExposed() {
                    Log.i(TAG, "onAdExposed");
                    callAdShow();
                }

                @Override
                public void onAdClicked() {
                    Log.i(TAG, "onAdClicked");
                    callAdClick();
                }
            });
            // Added to the host only after registration succeeds, so a failed registration leaves
            // the host view group unchanged.
            viewGroup.addView(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only start, pause, resume, completion and error reach mediation; loading, ready and stop are
     * just logged.
     */
    NMPlayerView.NMAPAdNativeVideoViewListener videoViewListener = new NMPlayerView.NMAPAdNativeVideoViewListener() {
        @Override
        public void onVideoLoading() {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady() {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            callVideoStart();
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
            callVideoPause();
        }

        @Override
        public void onVideoResume() {
            Log.i(TAG, "onVideoResume");
            callVideoResume();
        }

        @Override
        public void onVideoCompleted() {
            Log.i(TAG, "onVideoCompleted");
            callVideoCompleted();
        }

        @Override
        public void onVideoStop() {
            Log.i(TAG, "onVideoStop");
        }

        @Override
        public void onVideoError(int errorCode) {
            Log.e(TAG, "onVideoError");
            // The SDK passes only a code, so a fixed message accompanies it.
            callVideoError(errorCode, "onVideoError");
        }
    };

}
