/*
 * Only forwards its start-up settings to BaseApplication unchanged, so all of its set-up behaviour
 * comes from the base class.
 */
package com.lorrero.dascom.module_login.debug;

import android.app.Application;
import android.content.Intent;

import com.lorrero.dascom.lib_base.base.BaseApplication;

public class LoginApplication extends BaseApplication {
    public LoginApplication(Application application, int applicationInitCode, boolean debug, long traceTimeout,
                            long memoryCheckInterval, Intent intent) {
        super(application,applicationInitCode,debug,traceTimeout,memoryCheckInterval,intent);
    }
}
