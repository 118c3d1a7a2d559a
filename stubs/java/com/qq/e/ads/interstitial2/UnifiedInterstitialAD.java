// Stand-in for the Tencent GDT (YLH) ad SDK, which the registry does not serve:
// an interstitial; a load answers on the main looper that no ad is available, so it never
// becomes valid and show() has nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }

    public String getECPMLevel() {
        return null;
    }

    public int getECPM() {
        return -1;
    }

    public int getAdPatternType() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public String getAdNetWorkName() {
        return null;
    }

    public String getApkInfoUrl() {
        return null;
    }
}
