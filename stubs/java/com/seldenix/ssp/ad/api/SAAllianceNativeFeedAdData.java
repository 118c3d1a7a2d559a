// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// one loaded self-rendered ad (never handed out here).
package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public interface SAAllianceNativeFeedAdData {
    String getTitle();

    String getDesc();

    List<String> getImgUrl();

    String getECPM();

    String getApkName();

    String getVersionName();

    String getPermissionUrl();

    String getPrivacyUrl();

    String getAppIntro();

    String getAppPublisher();

    NMPlayerView getNmApAdVideo(Context context);

    void registerPACAViews(Activity activity, ViewGroup container, ArrayList<View> clickViews, NMNativeADEventListener listener);
}
