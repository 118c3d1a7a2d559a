/*
 * When the application delegate is created, registers the community screen as fragment 0 of
 * ViewManager. It uses XiaoMiCommunityFragment when RomUtils.isXiaomi() is true and
 * CommunityFragment otherwise.
 */
package com.lorrero.dascom.module_community;

import com.lorrero.dascom.lib_base.base.ApplicationDelegate;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;

/**
 * 首页第0个tab：圈子（小米机型用小米的圈子页面）
 */
public class CommunityDelegate implements ApplicationDelegate {
    @Override
    public void onCreate() {
        ViewManager.getInstance().addFragment(0, RomUtils.isXiaomi() ? new XiaoMiCommunityFragment() : new CommunityFragment());
    }

    /**
     * The other lifecycle callbacks do nothing, so nothing registered in onCreate is removed on
     * terminate or under memory pressure.
     */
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
