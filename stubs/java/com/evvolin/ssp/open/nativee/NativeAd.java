// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// one loaded self-rendered ad (never handed out here).
package com.evvolin.ssp.open.nativee;

import android.view.View;
import android.view.ViewGroup;

import com.evvolin.ssp.open.UBiXAdLossInfo;

import java.util.List;

public interface NativeAd {
    String getTitle();

    String getDesc();

    String getImageUrl();

    List<UBiXImage> getImageList();

    String getActionButtonText();

    String getAdSource();

    String getAppIcon();

    int getCreativeType();

    CustomizeVideo getCustomizeVideo();

    boolean isDownloadAd();

    String getAppName();

    String getAppPublisher();

    String getAppVersion();

    long getAppDownloadSize();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    String getAppIntroduceLink();

    String getAppICPNumber();

    String getAppSuitableAge();

    double getPrice();

    boolean isValid();

    void registerViews(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                       UBiXNativeInteractionListener listener);

    void setVideoListener(UBiXNativeVideoListener listener);

    View getMediaView();

    void winNotice(long price);

    void lossNotice(UBiXAdLossInfo info);

    void destroy();

    /** The video of an ad that the app plays itself. */
    interface CustomizeVideo {
        String getVideoUrl();

        String getCoverUrl();

        void reportVideoStart();

        void reportVideoPause();

        void reportVideoResume();

        void reportVideoComplete();

        void reportVideoError();
    }
}
