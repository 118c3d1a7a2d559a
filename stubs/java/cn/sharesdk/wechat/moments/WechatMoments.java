// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// the WeChat Moments platform; ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
