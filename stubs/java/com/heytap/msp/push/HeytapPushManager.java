// Stand-in for the HeyTap (OPPO) push SDK, which the registry does not serve:
// there is no HeyTap push server, so registration reports an error; deliver(context,
// message) is how a pass-through message comes in: it starts every service of the app's manifest that extends
// DataMessageCallbackService with it.
package com.heytap.msp.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import java.util.ArrayList;
import java.util.List;

public final class HeytapPushManager {
    /** Error code of a registration: no push server answers. */
    public static final int NO_SERVER = -1;

    private static boolean initialized;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    /** Push works only once init has run. */
    public static boolean isSupportPush(Context context) {
        return initialized;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String pkg = context.getPackageName();
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(NO_SERVER, "no push server", pkg, pkg));
    }

    /** Starts the app's message services with the message; returns the intents started. */
    public static List<Intent> deliver(Context context, DataMessage message) {
        List<Intent> started = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo s : info.services) {
                    Class<?> c;
                    try {
                        c = Class.forName(s.name);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    if (DataMessageCallbackService.class.isAssignableFrom(c)) {
                        Intent intent = new Intent(context, c)
                                .putExtra(DataMessageCallbackService.EXTRA_TITLE, message.getTitle())
                                .putExtra(DataMessageCallbackService.EXTRA_CONTENT, message.getContent())
                                .putExtra(DataMessageCallbackService.EXTRA_DESCRIPTION, message.getDescription());
                        context.startService(intent);
                        started.add(intent);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing is registered
        }
        return started;
    }
}
