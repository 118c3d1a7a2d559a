/*
 * Starts the ad network SDK when the mediation SDK initializes this custom network, using a
 * UBiXAdSetting held in a static field shared by all instances. initUBiXAdSetting replaces that
 * setting and must run before initializeADN to affect the launch. Otherwise a default setting with
 * a default privacy manager is built once and then reused.
 */
package com.evvolin.gm.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.evvolin.ssp.open.UBiXAdPrivacyManager;
import com.evvolin.ssp.open.UBiXAdSetting;
import com.evvolin.ssp.open.UBiXInitManger;

import java.util.Map;

public class MerakCustomInitAdapter extends MediationCustomInitLoader {

    private Context context;

    private static UBiXAdSetting adSetting;


    @Override
    public void initializeADN(Context context, MediationCustomInitConfig initConfig, Map<String, Object> customAdapterConfigMaps) {
        this.context = context.getApplicationContext();

        if (adSetting == null) {
            UBiXAdPrivacyManager privacyManager = new UBiXAdPrivacyManager.Builder().build();
            adSetting = new UBiXAdSetting.Builder()
                    .setPrivacyManager(privacyManager).build();
        }
        UBiXInitManger.getInstance(context).launchSDK(initConfig.getAppId(),adSetting);

        // Success is reported as soon as launchSDK returns, without waiting on any launch result.
        callInitSuccess();
    }

    @Override
    public String getNetworkSdkVersion() {
        // Until initializeADN has stored a context, the version is reported as unknown.
        if (context != null) {
            return UBiXInitManger.getInstance(context).getSdkVersion();
        }
        return "unknown";
    }

    public static void initUBiXAdSetting(UBiXAdSetting setting) {
        if (setting != null) {
            adSetting = setting;
        }
    }


}
