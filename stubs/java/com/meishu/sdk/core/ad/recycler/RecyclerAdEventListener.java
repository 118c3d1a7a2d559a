// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the events of a feed load.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.utils.AdErrorInfo;

import java.util.List;

public interface RecyclerAdEventListener {
    void onAdReady(List<RecyclerAdData> adDataList);

    void onAdError(AdErrorInfo errorInfo);
}
