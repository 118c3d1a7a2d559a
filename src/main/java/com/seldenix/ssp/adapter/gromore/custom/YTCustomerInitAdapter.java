/*
 * Initializes the SAAllianceAd SDK when the mediation layer asks for this network. initializeADN
 * hands the work to YTThreadUtils' pool, builds init params with debug mode on, and calls
 * SAAllianceAdSdk.init with the configured app id. The listener then reports success back to the
 * mediation layer.
 */
package com.seldenix.ssp.adapter.gromore.custom;

import android.content.Context;
import android.util.Log;

import com.seldenix.ssp.ad.api.SAAllianceAdInitParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.YTAdInitSdkListener;
import com.seldenix.ssp.adapter.gromore.utils.YTThreadUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public class YTCustomerInitAdapter extends MediationCustomInitLoader {

    // call back sdk init success
    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Debug is fixed to true for every init.
                SAAllianceAdInitParams adInitParams = new SAAllianceAdInitParams.Builder()
                        .setDebug(true)
                        .build();
                SAAllianceAdSdk.init(mediationCustomInitConfig.getAppId(), context, adInitParams, new YTAdInitSdkListener() {
                    @Override
                    public void initResult(boolean b, String s) {
                        // A failed init is only logged; no failure callback is made, so the
                        // mediation layer hears nothing for that attempt.
                        if (b) {
                            Log.e("YtSdkAdapter", "init success:" + mediationCustomInitConfig.getAppId());
                            YTCustomerInitAdapter.this.callInitSuccess();
                        } else {
                            Log.e("YtSdkAdapter", "init error msg:" + s);
                        }
                    }
                });
                // Success is reported from initResult only when the SDK init succeeds.
            }
        });
    }

    @Override
    public String getNetworkSdkVersion() {
        // Reports the SDK's own version string to the mediation layer.
        return SAAllianceAdSdk.getYouTuiADNSDKVersion();
    }

}
