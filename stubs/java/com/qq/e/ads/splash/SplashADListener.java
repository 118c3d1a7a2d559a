// Stand-in for the Tencent GDT (YLH) ad SDK, which the registry does not serve:
// the events of a splash ad.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADClicked();

    void onADExposure();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADTick(long millisUntilFinished);
}
