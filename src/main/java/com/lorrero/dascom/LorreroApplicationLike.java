package com.lorrero.dascom;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.lorrero.dascom.lib_base.base.ApplicationDelegate;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application the Tinker shell (LorreroApplication) runs: it starts what the screens rely on
 * before the first one opens.
 */
public class LorreroApplicationLike extends BaseApplication {

    /**
     * The modules' delegates that put the home screen's tabs into ViewManager, in tab order
     * (0 community, 1 compete, 2 health, 3 mine), which HealthActivity reads by index.
     */
    static final String[] HOME_TAB_DELEGATES = {
            "com.lorrero.dascom.module_community.CommunityDelegate",
            "com.lorrero.dascom.module_compete.CompeteDelegate",
            "com.lorrero.dascom.module_health.HealthDelegate",
            "com.lorrero.dascom.module_mine.MineDelegate",
    };

    public LorreroApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        Application application = getApplication();
        Utils.init(application);
        for (ApplicationDelegate delegate : homeTabDelegates()) {
            addDelegate(delegate);
        }
        super.onCreate();
        Config.CLIENTVERSION = Config.getVerName(application);
        RouteRegister.load();
        ARouter.init(application);
        MobSDK.init(application);
    }

    /**
     * The four tab delegates, once all four modules are in the build (the tabs go in by index, so
     * they are registered together or not at all).
     */
    static List<ApplicationDelegate> homeTabDelegates() {
        List<ApplicationDelegate> delegates = new ArrayList<>();
        try {
            for (String name : HOME_TAB_DELEGATES) {
                delegates.add((ApplicationDelegate) Class.forName(name).getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            delegates.clear();
        }
        return delegates;
    }
}
