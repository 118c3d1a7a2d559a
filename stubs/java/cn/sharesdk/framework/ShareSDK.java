// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// the entry point. There is no share service: a test says how shares and sign-ins end
// (answerWith) and reads what was shared (getShares).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    public static final int COMPLETE = 1;
    public static final int CANCEL = 2;
    public static final int ERROR = 3;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static final List<Share> shares = Collections.synchronizedList(new ArrayList<>());
    private static volatile int outcome = CANCEL;
    private static volatile String authorizedUser;
    private static volatile Context appContext;

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context context() {
        return appContext;
    }

    public static Platform getPlatform(Context context, String name) {
        initSDK(context);
        return getPlatform(name);
    }

    /** The platform of that name, or null for a name ShareSDK does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            return new Platform(name, WECHAT_PACKAGE);
        }
        if (Email.NAME.equals(name) || ShortMessage.NAME.equals(name)) {
            return new Platform(name, null);
        }
        return null;
    }

    /** How later shares and sign-ins end: COMPLETE, CANCEL or ERROR. */
    public static void answerWith(int result) {
        outcome = result;
    }

    /** The user JSON a completed sign-in exports. */
    public static void setAuthorizedUser(String json) {
        authorizedUser = json;
    }

    public static List<Share> getShares() {
        return new ArrayList<>(shares);
    }

    /** Forgets shares and answers given so far. */
    public static void reset() {
        shares.clear();
        outcome = CANCEL;
        authorizedUser = null;
    }

    static int outcome() {
        return outcome;
    }

    static String authorizedUser() {
        return authorizedUser;
    }

    static void recordShare(String platform, Platform.ShareParams params) {
        shares.add(new Share(platform, params));
    }

    /** One share: the platform's name and what was given to it. */
    public static final class Share {
        public final String platform;
        public final Platform.ShareParams params;

        Share(String platform, Platform.ShareParams params) {
            this.platform = platform;
            this.params = params;
        }
    }
}
