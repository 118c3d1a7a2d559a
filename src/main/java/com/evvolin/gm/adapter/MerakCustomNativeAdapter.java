/*
 * Connects the evvolin SSP's native ads to the mediation framework's custom native loader. load
 * passes the work to a thread pool. It then chooses the express or the self-rendered path by
 * isExpressRender, gets the matching manager from UBiXAdManager, registers a listener and only
 * then calls loadAd. On success each SDK ad is wrapped in a MerakCustomNativeExpressAd or a
 * MerakCustomNativeAd and the whole list goes to callLoadSuccess. On failure the SDK's error code
 * and message go to callLoadFail.
 */
package com.evvolin.gm.adapter;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.manager.UBiXAdManager;
import com.evvolin.ssp.open.nativee.NativeAd;
import com.evvolin.ssp.open.nativee.UBiXNativeAdListener;
import com.evvolin.ssp.open.nativee.UBiXNativeManager;
import com.evvolin.ssp.open.nativee.express.NativeExpressAd;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressAdListener;
import com.evvolin.ssp.open.nativee.express.UBiXNativeExpressManager;

import java.util.ArrayList;
import java.util.List;

public class MerakCustomNativeAdapter extends MediationCustomNativeLoader {

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        // Loading runs off the calling thread, so results reach the mediation layer only through
        // the listener callbacks, never as a return value of load.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (isExpressRender()) {
                    // Express path: the SDK renders the ad itself, and each result is wrapped as
                    // an express mediation ad.
                    UBiXNativeExpressManager expressAdManager = UBiXAdManager.createNativeExpressAd();
                    // The application context is passed instead of the caller's context, and the
                    // slot id comes from the mediation config. The listener has to be registered
                    // here, before loadAd is called below.
                    expressAdManager.loadNativeExpressAd(context.getApplicationContext(), config.getADNNetworkSlotId(), new UBiXNativeExpressAdListener() {

                        @Override
                        public void onAdLoadSucceed(List<NativeExpressAd> nativeExpressList) {
                            Log.i(getClass().getName(), "onAdLoadSucceed");
                            List<MerakCustomNativeExpressAd> customNativeExpressAdList = new ArrayList<>();
                            // If the SDK returns an empty list, an empty list goes to
                            // callLoadSuccess; it is not turned into a failure.
                            for (NativeExpressAd ad : nativeExpressList) {
                                MerakCustomNativeExpressAd merakCustomNativeExpressAd = new MerakCustomNativeExpressAd(isClientBidding(), ad);
                                // isClientBidding is read inside the callback, so it uses whatever
                                // bidding type the loader reports when results arrive. For express
                                // ads the wrapper's constructor has already set the same price.
                                if (isClientBidding()) {
                                    //client回传竞胜出价
                                    merakCustomNativeExpressAd.setBiddingPrice(ad.getPrice());
                                }
                                customNativeExpressAdList.add(merakCustomNativeExpressAd);
                            }
                            callLoadSuccess(customNativeExpressAdList);
                        }

                        @Override
                        public void onAdLoadFailed(AdError adError) {
                            Log.i(getClass().getName(), "onAdLoadFailed " + adError.getErrorMessage());
                            // A failure is not retried; the SDK's code and message pass through
                            // unchanged.
                            callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                        }
                    });
                    // Starts the request configured above; the listener callbacks fire later.
                    expressAdManager.loadAd();
                } else {
                    // Self-rendered path: each SDK NativeAd is wrapped in a MerakCustomNativeAd,
                    // which is handed the bidding flag and the ad.
                    UBiXNativeManager nativeAdManager = UBiXAdManager.createNativeAd();
                    nativeAdManager.loadNativeAd(context.getApplicationContext(), config.getADNNetworkSlotId(), new UBiXNativeAdListener() {
                        @Override
                        public void onAdLoadSucceed(List<NativeAd> ubixNativeAdList) {
                            Log.i(getClass().getName(), "onAdLoadSucceed " + isClientBidding());
                            List<MerakCustomNativeAd> nativeAdList = new ArrayList<>();
                            for (NativeAd ad : ubixNativeAdList) {
                                MerakCustomNativeAd merakCustomNativeAd = new MerakCustomNativeAd(isClientBidding(), ad);
                                if (isClientBidding()) {
                                    //client回传竞胜出价
                                    merakCustomNativeAd.setBiddingPrice(ad.getPrice());
                                }
                                nativeAdList.add(merakCustomNativeAd);
                            }
                            callLoadSuccess(nativeAdList);
                        }

                        @Override
                        public void onAdLoadFailed(AdError adError) {
                            Log.i(getClass().getName(), "onAdLoadFailed " + adError.getErrorMessage());
                            callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                        }
                    });
                    nativeAdManager.loadAd();
                }
            }
        });
    }

    // bidding type 1 is client bidding
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
