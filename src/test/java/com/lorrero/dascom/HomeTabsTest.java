package com.lorrero.dascom;

import static org.junit.Assert.assertTrue;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.module_community.CommunityFragment;
import com.lorrero.dascom.module_compete.competeup.NewCompeteFragment;
import com.lorrero.dascom.module_health.HealthBaseFragment;
import com.lorrero.dascom.module_mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: as the Application starts, LorreroApplicationLike has the modules'
 * delegates put the four home tabs into ViewManager in the order HealthActivity reads them by.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void startRegistersTheFourHomeTabsInOrder() {
        assertTrue(BaseApplication.getIns() instanceof LorreroApplicationLike);
        ViewManager tabs = ViewManager.getInstance();
        assertTrue(tabs.getFragment(0) instanceof CommunityFragment);
        assertTrue(tabs.getFragment(1) instanceof NewCompeteFragment);
        assertTrue(tabs.getFragment(2) instanceof HealthBaseFragment);
        assertTrue(tabs.getFragment(3) instanceof MineFragment);
    }
}
