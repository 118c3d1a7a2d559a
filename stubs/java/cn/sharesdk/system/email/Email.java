// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// the e-mail platform; ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.system.email;

public final class Email {
    public static final String NAME = "Email";

    private Email() {
    }
}
