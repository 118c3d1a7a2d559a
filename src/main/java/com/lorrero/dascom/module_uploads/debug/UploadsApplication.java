/*
 * Passes its start-up settings to BaseApplication unchanged. Its onCreate only calls super, so
 * start-up behaviour is exactly the base class's.
 */
package com.lorrero.dascom.module_uploads.debug;

import android.app.Application;
import android.content.Intent;

import com.lorrero.dascom.lib_base.base.BaseApplication;

public class UploadsApplication extends BaseApplication {
    public UploadsApplication(Application application, int applicationInitCode, boolean debug, long traceTimeout,
                                long memoryCheckInterval, Intent intent) {

        super(application,applicationInitCode,debug,traceTimeout,memoryCheckInterval,intent);
    }
    public void onCreate() {
        super.onCreate();
    }
}
