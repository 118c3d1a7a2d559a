/*
 * At application start, it puts a new NewCompeteFragment into ViewManager's slot 1. The other
 * lifecycle hooks do nothing.
 */
package com.lorrero.dascom.module_compete;

import com.lorrero.dascom.lib_base.base.ApplicationDelegate;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.module_compete.competeup.NewCompeteFragment;

/**
 * 首页第1个tab：竞赛（活动）
 */
public class CompeteDelegate implements ApplicationDelegate {
    @Override
    public void onCreate() {
        // Each call of onCreate puts a fresh fragment instance into that slot.
        ViewManager.getInstance().addFragment(1, new NewCompeteFragment());
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
