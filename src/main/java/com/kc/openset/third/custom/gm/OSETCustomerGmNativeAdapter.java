/*
 * Bridges OSET native feed ads into the mediation SDK's custom native loader. load requests one ad
 * from OSETNative for the configured slot id. It wraps the ad in an OSETCustomerGmNativeExpressAd
 * bound to the Activity and returns it as a one-element list through callLoadSuccess. The raw OSET
 * ad is also kept in mNativeAd, so receiveBidResult can report auction outcomes to it and
 * onDestroy can release it.
 */
package com.kc.openset.third.custom.gm;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kc.openset.ad._native.OSETNative;
import com.kc.openset.ad._native.OSETNativeAd;
import com.kc.openset.ad.bid.BidAdInfo;
import com.kc.openset.ad.listener.OSETNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * OSET自定义对接GroMore平台信息流适配器
 */
public class OSETCustomerGmNativeAdapter extends MediationCustomNativeLoader {
    private OSETNativeAd mNativeAd;//信息流广告对象
    /**
     * Holds the Context passed to load. It is assigned inside the dispatched task, just before the
     * Activity check.
     */
    private Context mContext;

    /**
     * 是否客户端竞价
     * @return true 是， false 不是
     */
    public boolean isClientBidding(){
        // Only bidding type 1 counts as client bidding.
        return (getBiddingType() == 1);
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        GmThreadUtils.runOnThreadPool(() -> {
            this.mContext = context;

            //获取广告位id
            String posId = serviceConfig.getADNNetworkSlotId();
            // Any non-Activity Context fails with code 70010.
            if (mContext instanceof Activity) {

                //判断是否是元素渲染，只有非元素渲染时在此加载广告
                if(!isNativeAd()){
                    OSETNative.getInstance()
                            .setContext((Activity) mContext)
                            .setPosId(posId)
                            .loadAd(new OSETNativeAdLoadListener() {
                                @Override
                                public void onLoadSuccess(OSETNativeAd nativeAd) {
                                    // A null ad is reported as a failure with code 70024 rather
                                    // than as an empty list.
                                    if(nativeAd == null){
                                        callLoadFail(70024,"广告数据为空！");
                                        return;
                                    }
                                    mNativeAd = nativeAd;
                                    List<MediationCustomNativeAd> ads = new ArrayList<>();
                                    MediationCustomNativeAd gmNativeAd = new OSETCustomerGmNativeExpressAd((Activity)context,nativeAd);
                                    //客户端竞价
                                    if(isClientBidding()){
                                        // Under client bidding the price goes onto the wrapper
                                        // instead of into callLoadSuccess. A negative eCPM is
                                        // clamped, so -3 is set as 0.
                                        int price = mNativeAd.getECPM();
                                        price = price < 0 ? 0 : price;
                                        gmNativeAd.setBiddingPrice(price);
                                    }
                                    ads.add(gmNativeAd);
                                    // The list handed back holds exactly one wrapper.
                                    callLoadSuccess(ads);
                                }

                                @Override
                                public void onLoadFail(String code, String message) {
                                    int errorCode = 70036;
                                    try {
                                        // A numeric code such as "1001" becomes 1001. A null or
                                        // non-numeric code keeps the fallback 70036.
                                        errorCode = Integer.parseInt(code);
                                    }catch (Exception ignored){}
                                    callLoadFail(errorCode,message);
                                }
                            });
                }
            } else {
                callLoadFail(70010, "context is not Activity");
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the held OSET ad and nulls the field, so any later bid result is ignored.
        if(mNativeAd != null){
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        if(mNativeAd != null){
            BidAdInfo mediaInfo = new BidAdInfo();
            // winnerPrice is truncated toward zero, so 8.7 is reported as 8.
            mediaInfo.setPrice((int) winnerPrice);
            if (win) {
                mNativeAd.bidSuccess(mediaInfo);
            } else {
                mNativeAd.bidFail(mediaInfo);
            }
        }
    }

}
