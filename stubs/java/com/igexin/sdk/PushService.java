// Stand-in for the Getui push SDK, which the registry does not serve:
// the SDK's own long-running service, which has nothing to do here.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
