/*
 * Registers a new HealthBaseFragment with ViewManager under index 2 when the application delegate
 * is created; the terminate and memory callbacks do nothing.
 */
package com.lorrero.dascom.module_health;

import com.lorrero.dascom.lib_base.base.ApplicationDelegate;
import com.lorrero.dascom.lib_base.base.ViewManager;

/**
 * 首页第2个tab（默认）：健康
 */
public class HealthDelegate implements ApplicationDelegate {
    @Override
    public void onCreate() {
        ViewManager.getInstance().addFragment(2, new HealthBaseFragment());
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
