// Stand-in for the HeyTap (OPPO) push SDK, which the registry does not serve:
// the base of the app's message service: a start intent made by
// HeytapPushManager.deliver is handed to processMessage on the main thread.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    public static final String EXTRA_TITLE = "com.heytap.msp.push.extra.TITLE";
    public static final String EXTRA_CONTENT = "com.heytap.msp.push.extra.CONTENT";
    public static final String EXTRA_DESCRIPTION = "com.heytap.msp.push.extra.DESCRIPTION";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_CONTENT)) {
            processMessage(this, new DataMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_DESCRIPTION)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The SDK's own handling: nothing beyond what the app adds. */
    public void processMessage(Context context, DataMessage message) {
    }
}
