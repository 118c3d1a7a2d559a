/*
 * When the application is created, a new MineFragment is registered with ViewManager under index
 * 3. The terminate and memory callbacks do nothing.
 */
package com.lorrero.dascom.module_mine;

import com.lorrero.dascom.lib_base.base.ApplicationDelegate;
import com.lorrero.dascom.lib_base.base.ViewManager;

/**
 * 首页第3个tab：我的
 */
public class MineDelegate implements ApplicationDelegate {
    @Override
    public void onCreate() {
        ViewManager.getInstance().addFragment(3, new MineFragment());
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
