// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// the reasons an ad offers for "not interested".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
