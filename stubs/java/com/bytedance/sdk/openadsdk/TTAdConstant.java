// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
