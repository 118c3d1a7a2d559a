/*
 * A bound-service stub whose onBind always returns null, so no client can bind.
 */
package com.lorrero.dascom.lib_base.notifyAccess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioControlService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
