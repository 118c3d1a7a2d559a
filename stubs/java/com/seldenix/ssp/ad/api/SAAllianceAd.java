// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the ad object of one screen; every load answers on the main looper that no ad is available, so there is never anything to show.
package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.banner.SABannerAdLoadListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.seldenix.ssp.ad.api.nativead.SANativeFeedAdLoadListener;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;

import java.util.HashMap;

public class SAAllianceAd {
    /** Error code given with every failed load. */
    public static final int NO_AD = -1;
    private static final String NO_AD_MSG = "no ad available";

    SAAllianceAd() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadSASplashAd(SAAllianceAdParams params, Object extra, int timeout, SASplashAdLoadListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadSABannerAd(SAAllianceAdParams params, Object extra, SABannerAdLoadListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadSANativeFeedAd(SAAllianceAdParams params, SANativeFeedAdLoadListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, Object extra, SAExpressFeedAdLoadListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void showSplash(ViewGroup container) {
    }

    public void showBanner(ViewGroup container) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void notifyBiddingWin(float price, CurrencyEnum currency, AdnTypeEnum adnType, HashMap<String, Object> extra) {
    }

    public void notifyBiddingLose(float price, CurrencyEnum currency, AdnTypeEnum adnType, LoseReasonEnum reason,
                                  HashMap<String, Object> extra) {
    }
}
