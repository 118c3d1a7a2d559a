// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// the text messages platform; ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.system.text;

public final class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}
