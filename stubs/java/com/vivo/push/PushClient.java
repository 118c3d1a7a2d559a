// Stand-in for the vivo push SDK, which the registry does not serve:
// there is no vivo push server, so no registration id is ever issued; deliver(context, message)
// is how a pass-through message comes in: it is broadcast to every receiver of the app's manifest that extends
// OpenClientPushMessageReceiver.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.List;

public class PushClient {
    /** State reported when push was turned on. */
    public static final int STATE_ON = 0;
    /** Failure code of a registration id query: no push server answers. */
    public static final int NO_REG_ID = 102;

    private static PushClient instance;

    private PushConfig config;
    private boolean pushOn;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("privacy statement not agreed");
        }
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        pushOn = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_ON));
    }

    public void getRegId(IPushQueryActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail(NO_REG_ID));
    }

    /** Broadcasts a pass-through message to the app's receivers; returns the intents sent. */
    public static List<Intent> deliver(Context context, String message) {
        List<Intent> sent = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo r : info.receivers) {
                    Class<?> c;
                    try {
                        c = Class.forName(r.name);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    if (OpenClientPushMessageReceiver.class.isAssignableFrom(c)) {
                        Intent intent = new Intent().setClass(context, c)
                                .putExtra(OpenClientPushMessageReceiver.EXTRA_MESSAGE, message);
                        context.sendBroadcast(intent);
                        sent.add(intent);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing is registered
        }
        return sent;
    }
}
