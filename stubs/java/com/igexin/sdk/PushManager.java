// Stand-in for the Getui push SDK, which the registry does not serve:
// there is no push server; deliver(context, payload) is how a message comes in: it starts every
// service of the app's manifest that extends GTIntentService with the message. Receipts the app sends back are
// kept for a test to read.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final List<String> feedbacks = Collections.synchronizedList(new ArrayList<>());

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the receipt as "taskId/messageId/actionId". */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        feedbacks.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    /** The receipts sent so far, oldest first. */
    public List<String> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /**
     * Hands a pass-through message to the app: each GTIntentService of the manifest is started with it.
     * Returns the started intents (none when the manifest declares no such service).
     */
    public static List<Intent> deliver(Context context, byte[] payload) {
        String id = String.valueOf(NEXT_ID.getAndIncrement());
        List<Intent> started = new ArrayList<>();
        for (Class<?> service : manifestServices(context)) {
            Intent intent = new Intent(context, service)
                    .putExtra(GTIntentService.EXTRA_TASK_ID, "task-" + id)
                    .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg-" + id)
                    .putExtra(GTIntentService.EXTRA_PAYLOAD, payload)
                    .putExtra(GTIntentService.EXTRA_APP_ID, context.getPackageName());
            context.startService(intent);
            started.add(intent);
        }
        return started;
    }

    private static List<Class<?>> manifestServices(Context context) {
        List<Class<?>> found = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo s : info.services) {
                    try {
                        Class<?> c = Class.forName(s.name);
                        if (GTIntentService.class.isAssignableFrom(c)) {
                            found.add(c);
                        }
                    } catch (ClassNotFoundException ignored) {
                        // a service of another part that is not built
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing is registered
        }
        return found;
    }
}
