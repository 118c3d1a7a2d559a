// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// one "not interested" reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
