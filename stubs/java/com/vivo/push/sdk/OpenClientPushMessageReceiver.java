// Stand-in for the vivo push SDK, which the registry does not serve:
// the base of the app's push receiver: a broadcast made by PushClient.deliver is
// handed to onTransmissionMessage.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "com.vivo.push.extra.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        if (message != null) {
            onTransmissionMessage(context, new UnvarnishedMessage(message));
        }
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage msg);

    public abstract void onTransmissionMessage(Context context, UnvarnishedMessage msg);
}
