// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the feed loader; a load answers on the main looper that no ad is available.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

public class RecyclerMixAdLoader {
    private final RecyclerAdEventListener listener;

    public RecyclerMixAdLoader(Context context, MsAdSlot adSlot, RecyclerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(AdErrorInfo.noAd()));
    }
}
