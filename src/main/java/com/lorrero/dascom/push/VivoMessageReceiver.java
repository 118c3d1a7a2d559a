/*
 * Receives Vivo push SDK callbacks. Each registration id received is passed to PushUploadToken
 * with no empty check and written to the error log. The notification-click and transmission
 * callbacks only log the message text.
 */
package com.lorrero.dascom.push;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {

        // The upload is started before the id is logged. Its success is handled asynchronously by
        // PushUploadToken.
        PushUploadToken.getInstance().UploadUserPushToken(regId);
        Log.e("PushApplication", " regId= " + regId);

    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Log.e("PushApplication", " UPSNotificationMessage= " + msg.getContent());
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        Log.e("PushApplication", " UPSNotificationMessage= " + msg.getMessage());
    }

}
