// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// the "not interested" feedback of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
