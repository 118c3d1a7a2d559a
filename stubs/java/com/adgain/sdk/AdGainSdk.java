// Stand-in for the AdGain ad SDK, which the registry does not serve: the app-wide settings.
package com.adgain.sdk;

public final class AdGainSdk {
    private static final AdGainSdk INSTANCE = new AdGainSdk();

    private boolean personalizedAdvertisingOn = true;

    private AdGainSdk() {
    }

    public static AdGainSdk getInstance() {
        return INSTANCE;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalizedAdvertisingOn = on;
    }
}
