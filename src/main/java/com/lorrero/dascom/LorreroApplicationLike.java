package com.lorrero.dascom;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.Config;

/**
 * The application the Tinker shell (LorreroApplication) runs: it starts what the screens rely on
 * before the first one opens.
 */
public class LorreroApplicationLike extends BaseApplication {

    public LorreroApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        Config.CLIENTVERSION = Config.getVerName(application);
        RouteRegister.load();
        ARouter.init(application);
    }
}
