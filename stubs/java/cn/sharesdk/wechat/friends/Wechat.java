// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// the WeChat chats platform; ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
