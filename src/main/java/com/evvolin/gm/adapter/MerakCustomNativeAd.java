/*
 * Wraps one loaded NativeAd of the ad network SDK as a non-express native ad for the mediation
 * SDK. The constructor copies title, text, first image, icon, action text, bidding price, image
 * mode, interaction type and download app details into the mediation fields once. registerView
 * then binds the host's views to the NativeAd and places its media view into the binder's media
 * container. getMediaView, getNativeCustomVideoReporter and receiveBidResult relay video events,
 * video reports and bid outcomes between the two SDKs, and onDestroy releases the NativeAd.
 */
package com.evvolin.gm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.nativee.NativeAd;
import com.evvolin.ssp.open.nativee.UBiXImage;
import com.evvolin.ssp.open.nativee.UBiXNativeInteractionListener;
import com.evvolin.ssp.open.nativee.UBiXNativeVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerakCustomNativeAd extends MediationCustomNativeAd {

    /**
     * Set once by the constructor and used by every later method.
     */
    private NativeAd nativeAd;

    public MerakCustomNativeAd(boolean isBidding, NativeAd ad) {
        nativeAd = ad;

        setExpressAd(false);

        // Only a bidding ad publishes its own price; otherwise no bidding price is set here.
        if (isBidding) {
            setBiddingPrice(ad.getPrice());
        }

        setTitle(ad.getTitle());
        setDescription(ad.getDesc());

        List<UBiXImage> mImageList = ad.getImageList();
        List<String> imageUrls = new ArrayList<>();
        // Only the first image is used even when the list holds several, so the list passed to
        // setImageList has one entry; with no images, the single image URL is used instead.
        if (mImageList != null && !mImageList.isEmpty()) {


            setImageUrl(mImageList.get(0).getUrl());
            setImageWidth(mImageList.get(0).getWidth());
            setImageHeight(mImageList.get(0).getHeight());
            imageUrls.add(mImageList.get(0).getUrl());
        } else {
            setImageUrl(ad.getImageUrl());
            imageUrls.add(ad.getImageUrl());
        }

        setImageList(imageUrls);
        setActionText(ad.getActionButtonText());
        setSource(ad.getAdSource());
        setIconUrl(ad.getAppIcon());

        // Map the creative type to the mediation image mode
        int adImgMode = 3;
        // Creative type 1 maps to image mode 3, 2 maps to 4 and 3 maps to 5; any other value keeps
        // the default of 3, e.g. type 7 gives mode 3.
        int creative = ad.getCreativeType();
        switch (creative) {
            case 1:
                adImgMode = 3;
                break;
            case 2:
                adImgMode = 4;
                break;
            case 3:
                adImgMode = 5;
                // For creative type 3, the cover of the customized video replaces the image URL
                // chosen above, when such a video exists.
                if (ad.getCustomizeVideo() != null) {
                    setImageUrl(ad.getCustomizeVideo().getCoverUrl());
                }
                break;
        }

        setAdImageMode(adImgMode);

        // App details are filled only for download ads; the ICP and AGE extras go into a map
        // attached to the app info.
        if (ad.isDownloadAd()) {
            MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
            appInfo.setAppName(ad.getAppName());
            appInfo.setAuthorName(ad.getAppPublisher());
            appInfo.setVersionName(ad.getAppVersion());
            appInfo.setPackageSizeBytes(ad.getAppDownloadSize());
            appInfo.setPrivacyAgreement(ad.getAppPrivacyLink());
            appInfo.setPermissionsUrl(ad.getAppPermissionLink());
            appInfo.setFunctionDescUrl(ad.getAppIntroduceLink());
            HashMap<String, Object> appInfoExtra = new HashMap<>();
            appInfoExtra.put("ICP", ad.getAppICPNumber());
            appInfoExtra.put("AGE", ad.getAppSuitableAge());
            appInfo.setAppInfoExtra(appInfoExtra);
            setNativeAdAppInfo(appInfo);
        }

        //交互方式
        setInteractionType(ad.isDownloadAd() ? 4 : 2);

    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (nativeAd != null) {
            // An ad that the network SDK no longer reports as valid is shown to the mediation SDK
            // as expired.
            return nativeAd.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }

        return super.isReadyCondition();
    }

    /**
     * @param container                   开发者设置的父view
     * @param mediationViewBinder         包含媒体视图容器id的视图绑定
     */
    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickView, List<View> creativeView, List<View> otherView, MediationViewBinder mediationViewBinder) {
        super.registerView(activity, container, clickView, creativeView, otherView, mediationViewBinder);
        // Click, creative and other views are merged into one list, skipping null or empty lists,
        // and handed to the NativeAd together.
        List<View> otherViews = new ArrayList<>();
        if (clickView != null && !clickView.isEmpty()) {
            otherViews.addAll(clickView);
        }
        if (creativeView != null && !creativeView.isEmpty()) {
            otherViews.addAll(creativeView);
        }
        if (otherView != null && !otherView.isEmpty()) {
            otherViews.addAll(otherView);
        }

        // Exposure and clicks on the registered views become callAdShow and callAdClick; an
        // exposure failure is only logged, and close does nothing.
        nativeAd.registerViews(container, otherViews,null,new UBiXNativeInteractionListener() {
            @Override
            public void onAdExposed() {
                Log.i(getClass().getName(), "onAdExposed");
                callAdShow();
            }

            @Override
            public void onAdClicked(View view) {
                Log.i(getClass().getName(), "onAdClicked");
                callAdClick();
            }

            @Override
            public void onAdExposeFailed(AdError adError) {
                Log.i(getClass().getName(), "onAdExposeFailed " + adError.getErrorMessage());
            }

            @Override
            public void onAdClosed() {

            }
        });

        // The network media view is mounted only when the host is not using custom video and has
        // passed a view binder.
        if(!isUseCustomVideo()){
            if(mediationViewBinder != null){
                FrameLayout mediaView = container.findViewById(mediationViewBinder.mediaViewId);

                if(nativeAd != null && mediaView != null){
                    // Calling getMediaView here also attaches the video listener to the NativeAd
                    // before the view is mounted.
                    View view =  getMediaView();

                    if(view == null){
                        return;
                    }

                    // The view is detached from any previous parent first, since addView throws
                    // for a view that already has one.
                    removeSelfFromParent(view);

                    mediaView.removeAllViews();
                    // The media view fills the container's width and wraps its height; any earlier
                    // children of the container were removed just above.
                    mediaView.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }

    }

    /**
     * Any exception while detaching is printed and swallowed, so a failed detach does not stop
     * registerView.
     */
    public void removeSelfFromParent(View view) {
        if (view != null) {
            try{
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean hasDislike() {

        return false;
    }

    @Override
    public View getVideoView() {
        // Returns the same media view as getMediaView, so this call also replaces the video
        // listener.
        return getMediaView();
    }

    //视频播放地址回传方法实现
    @Override
    public String getVideoUrl() {
        return super.getVideoUrl();
    }

    public View getMediaView() {
        // Each call sets a new video listener that forwards start, pause, resume, completion,
        // error and progress to the matching mediation call* methods.
        if (nativeAd != null) {
            nativeAd.setVideoListener(new UBiXNativeVideoListener() {
                /**
                 * 视频开始播放
                 */
                @Override
                public void onVideoStart() {
                    callVideoStart();
                }

                /**
                 * 视频播放暂停
                 */
                @Override
                public void onVideoPause() {
                    callVideoPause();
                }

                /**
                 * 视频恢复播放
                 */
                @Override
                public void onVideoResume() {
                    callVideoResume();
                }

                /**
                 * 视频播放结束
                 */
                @Override
                public void onVideoComplete() {
                    callVideoCompleted();
                }

                /**
                 * 视频播放失败
                 */
                @Override
                public void onVideoError(AdError adError) {
                    callVideoError(adError.getErrorCode(), adError.getErrorMessage());
                }


                @Override
                public void onVideoProgressUpdate(long elapsedTime, long duration) {
                    // Elapsed time and duration are passed through in whatever units the network
                    // SDK reports.
                    callVideoProgressUpdate(elapsedTime, duration);
                }

            });
            return nativeAd.getMediaView();
        }
        return null;
    }

    //视频回调
    @Override
    public TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() {

        // When the NativeAd carries a customized video, mediation video reports are translated to
        // its report methods; otherwise the superclass reporter is returned.
        if (nativeAd != null && nativeAd.getCustomizeVideo() != null) {
            return new TTFeedAd.CustomizeVideo() {

                /**
                 * 返回视频地址
                 */
                @Override
                public String getVideoUrl() {
                    return nativeAd.getCustomizeVideo().getVideoUrl();
                }

                /**
                 * 上报视频开始事件
                 */
                @Override
                public void reportVideoStart() {
                    nativeAd.getCustomizeVideo().reportVideoStart();
                }

                /**
                 * 上报视频暂停事件
                 */
                @Override
                public void reportVideoPause(long percent) {
                    // The percent value is ignored, because the network SDK's pause report takes
                    // no argument.
                    nativeAd.getCustomizeVideo().reportVideoPause();
                }

                /**
                 * 上报视频继续播放事件
                 */
                @Override
                public void reportVideoContinue(long percent) {
                    nativeAd.getCustomizeVideo().reportVideoResume();
                }

                /**
                 * 上报视频播放结束事件
                 */
                @Override
                public void reportVideoFinish() {
                    nativeAd.getCustomizeVideo().reportVideoComplete();
                }

                /**
                 * 上报视频播放中断事件
                 */
                @Override
                public void reportVideoBreak(long percent) {

                    // A break is reported to the network SDK as a pause.
                    nativeAd.getCustomizeVideo().reportVideoPause();
                }

                /**
                 * 上报视频自动播放事件
                 */
                @Override
                public void reportVideoAutoStart() {
                    // An auto start is reported the same way as a normal start.
                    nativeAd.getCustomizeVideo().reportVideoStart();
                }

                /**
                 * 上报视频开始播放失败
                 */
                @Override
                public void reportVideoStartError(int errorType, int errorCode) {
                    // Error type and code are dropped; both error reports become the same
                    // reportVideoError call with no arguments.
                    nativeAd.getCustomizeVideo().reportVideoError();
                }

                /**
                 * 上报视频播放异常事件
                 */
                @Override
                public void reportVideoError(long percent, int errorType, int errorCode) {
                    nativeAd.getCustomizeVideo().reportVideoError();
                }

            };
        }

        return super.getNativeCustomVideoReporter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean b, double v, int i, Map<String, Object> map) {
        super.receiveBidResult(b, v, i, map);
        Log.i(getClass().getName(), "receiveBidResult b= " + b + ";v=" + v + ";i=" + i);
        try {
            // A missing loss-info class makes the lookup throw, so the catch skips both notices
            // and only prints the trace.
            Class.forName("com.evvolin.ssp.open.UBiXAdLossInfo");
            if (b) {
                if (nativeAd != null) {
                    // The cast truncates the winning price, e.g. 3.6 is sent as 3.
                    nativeAd.winNotice((long) v);
                }
            } else {
                if (nativeAd != null) {
                    // MerakCustomUtil builds the loss report from the three values the mediation
                    // SDK passed in.
                    nativeAd.lossNotice(MerakCustomUtil.getLossInfo(v, i, map));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
